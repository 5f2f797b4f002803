package com.sydarix.qub.toolbox.seeAll

/**
 * Where a see-all list is shown, which picks some of its cards: search history lists show feeds
 * as horizontal cards, the default list prefers a show's showcase image.
 */
enum class SeeAllMode {
    DEFAULT,
    SEARCH_HISTORIC,
    SEARCH_SEE_ALL,
}
