/*
 * Groups three string-backed enums used for analytics tracking: event names, property keys and
 * source types. The class has no members of its own. Because the enums are nested rather than
 * inner, code reaches them as AnalyticsConstants.TrackingEventType and so on without an instance.
 * Each constant carries its text in value, which is not derived from the constant name, so callers
 * must read value rather than name or toString. The three enums do not refer to one another.
 */
package com.sydarix.qub.common.analytics

class AnalyticsConstants {
    /**
     * Renaming a constant leaves its text unchanged, while editing a value changes the text that
     * every caller reads.
     */
    enum class TrackingEventType(val value: String) {
        ARTIST_HOME_EVENT("ArtistHome"),
        ALBUM_HOME_EVENT("AlbumHome"),
        EDITORIAL_PLAYLIST_HOME_EVENT("EditorialPlaylistHome"),
        PERSONAL_PLAYLIST_HOME_EVENT("PlaylistHome"),
        TRACK_PLAYER_30S_PLAYED("TrackPlayer30sPlayed"),
        TRACK_PLAYER_PLAYING("TrackPlayerPlaying"),
        /**
         * The value abbreviates the name: this constant carries "TrackPlayerPctPlayed".
         */
        TRACK_PLAYER_PERCENT_PLAYED("TrackPlayerPctPlayed"),
        TRACK_PLAYER_NEXT("TrackPlayerNext"),
        TRACK_PLAYER_PREVIOUS("TrackPlayerPrevious"),
        TRACK_PLAYER_CANCELED("TrackPlayerCanceled"),
        TRACK_PLAYER_ENDING("TrackPlayerEnding"),
        TRACK_PLAYER_TOGGLE_FULLSCREEN("TrackPlayerToggleFullscreen"),
        TRACK_PLAYER_AD_STARTED("TrackPlayerAdStarted"),
        TRACK_PLAYER_AD_ENDED("trackPlayerAdEnded"),
        TRACK_PLAYER_AD_CLICKED("TrackPlayerAdClicked"),
        TRACK_PLAYER_PAUSE_AD_CLICKED("TrackPlayerPauseAdClicked"),
        TRACK_PLAYER_CASTING_START("TrackPlayerCastingStart"),
        TRACK_PLAYER_CASTING_END("TrackPlayerCastingEnd"),
        TRACK_PLAYER_ERROR("TrackPlayerError"),
        ADD_TO_FAVORITE("AddToFavorite"),
        REMOVE_FROM_FAVORITE("RemoveFromFavorite"),
        ADD_TO_PLAYLIST("AddToPlaylist"),
        REMOVE_FROM_PLAYLIST("RemoveFromPlaylist"),
        UNIVERSAL_HOME("QubUniverselHome"),
        QUB_INFO_HOME("QubInfoHome"),
        FEED("Feed"),
        VIDEO_HOME("VideoHome"),
        VRAI_HOME("VraiHome"),
        TV_HOME("TVHome"),
        /**
         * The TV_PARENT_* values are the short forms. For example, TV_PARENT_MOVIE is "TVMovie"
         * while TV_MOVIE below is "TVMovieDetails", so similar constant names do not imply similar
         * strings.
         */
        TV_PARENT_SHOW("TVShow"),
        TV_PARENT_MOVIE("TVMovie"),
        TV_PARENT_DOCUMENTARY("TVDocumentary"),
        TV_PARENT_PERFORMANCE("TVPerformance"),
        TV_EPISODE("TVEpisode"),
        TV_MOVIE("TVMovieDetails"),
        TV_MOVIES("TVMovies"),
        TV_DOCUMENTARY("TVDocumentaryDetails"),
        TV_PERFORMANCE("TVPerformanceDetails"),
        TV_CHANNEL("TVChannel"),
        LIVE_TV("LiveTV"),
        TV_SCHEDULE("TVSchedule"),
        RADIO_SCHEDULE("RadioSchedule"),
        CONTEST("Contest"),
        REPLAY("Replay"),
        LOGIN("Login"),
        STORY("Story"),
        VIEW_DETAILS("ViewDetails"),
        CONTAINER_IMPRESSION("ContainerImpression"),
        CONTENT_INTERACTION("ContentInteraction"),
        ON_DEMAND_EVENT("OnDemand"),
        RADIO_SHOW("RadioShow"),
        RADIO_HOME("RadioHome"),
        QUB_LIVRE_HOME("QubLivre"),
        QUB_MUSIQUE_HOME("QubMusicHome"),
        DOWNLOAD_CONTENT("DownloadContent"),
        /**
         * The four INCENTIVE_CONNECTION_* values share the prefix "QubProfilVoluntaryAuth" and
         * differ only in their suffix.
         */
        INCENTIVE_CONNECTION_VIEW("QubProfilVoluntaryAuthView"),
        INCENTIVE_CONNECTION_LOGIN("QubProfilVoluntaryAuthClickConnect"),
        INCENTIVE_CONNECTION_REGISTER("QubProfilVoluntaryAuthClickSubscribe"),
        INCENTIVE_CONNECTION_CLOSE("QubProfilVoluntaryAuthClose"),
        FOLLOW_THE_SOURCE("FollowTheSource"),
        LIBRARY("PageBibliotheque"),
        SEE_ALL("QubToutVoir"),
        SEARCH("QubRecherche")
    }

    /**
     * Each value here is the exact key text. Most keys are camelCase, but a few, such as
     * ARTICLE_SOURCE and NS_CATEGORY, use underscores, so keys must be copied from value as
     * written.
     */
    enum class TrackingProperties(val value: String) {
        EVENT_NAME("eventName"),
        ALBUM_ID_KEY("albumId"),
        GENRE_ID_KEY("genreId"),
        PLAYLIST_ID_KEY("playlistId"),
        PLAYLIST_QOBUZ_ID_KEY("playlistQobuzId"),
        ARTIST_ID_KEY("artistId"),
        TRACK_ID_KEY("trackId"),
        LABEL_ID("labelId"),
        ALBUM_NAME("albumName"),
        ARTIST_NAME("artistName"),
        ARTICLE_SOURCE("article_source"),
        TRACK_NAME("trackName"),
        LABEL_NAME("labelName"),
        GENRE_NAME("genreName"),
        TIME_KEY("Time"),
        PERCENTAGE_KEY("percentage"),
        SOURCE_TYPE("sourceType"),
        SOURCE_ALBUM_ID("sourceAlbumId"),
        MEDIA_TYPE("mediaType"),
        MEDIA_TYPES("mediaTypes"),
        FAMILY_TYPE("familyType"),
        CONTENT_ID("contentId"),
        PLAYER_TYPE("playerType"),
        ERROR_MESSAGE("errorMessage"),
        ERROR_CODE("errorCode"),
        ERROR_SHOULD_DISPLAY_DIALOG("shouldDisplayDialog"),
        ERROR_DISPLAY_CODE("errorDisplayCode"),
        ERROR_ACTION("errorAction"),
        ERROR_STACK_TRACE("stackTrace"),
        TITLE("title"),
        PRIMARY_CATEGORY("primaryCategory"),
        SECONDARY_CATEGORY("secondaryCategory"),
        PUBLISH_DATE("publishDate"),
        UPDATE_DATE("updateDate"),
        AUTHOR("author"),
        HEADLINE("headline"),
        NAME("name"),
        OWNER("owner"),
        PATH("path"),
        CONNECTED("connected"),
        SUBSCRIBED("subscribed"),
        ACTIVATION_DATE("activationDate"),
        CHANNEL_NAME("channelName"),
        EPISODE_NUMBER("episodeNumber"),
        GENRE("genre"),
        FEED_NAME("feedName"),
        FEED_TYPE("feedType"),
        SLUG("slug"),
        FULLSCREEN("fullscreen"),
        SHOW_NAME("showName"),
        SOURCE("source"),
        SOURCE_CONTENT_ID("sourceContentId"),
        SUB_TYPOLOGY("subTypology"),
        TYPOLOGY("typology"),
        /**
         * This "time" and TIME_KEY's "Time" differ only in case, so they are two distinct strings
         * under any case-sensitive comparison.
         */
        PLAYER_TIME_KEY("time"),
        LICENSER("licenser"),
        CONTAINER_ID("containerID"),
        CONTAINER_POSITION("containerPosition"),
        ITEM_POSITION("itemPosition"),
        SOURCE_PAGE_SLUG("sourcePageSlug"),
        ITEMS_IMPRESSION("itemsImpression"),
        PLAYLIST_TYPE("playlistType"),
        NS_CATEGORY("ns_category"),
        SOURCE_FOLLOWED("sourceFollowed"),
        /**
         * The two PLATFORM_NAME_* entries that follow sit in the same enum as this key, but they
         * hold platform labels ("Android", "AndroidTV") rather than camelCase keys.
         */
        PLATFORM_NAME_KEY("platformName"),
        PLATFORM_NAME_ANDROID("Android"),
        PLATFORM_NAME_ANDROID_TV("AndroidTV"),
        ORIGIN_SYSTEM_ID("originSystemId"),
        CONTENT_PERMISSION("contentPermission"),
    }

    /**
     * Enum valueOf matches constant names, not value, so valueOf("ALBUM") throws
     * IllegalArgumentException. Finding a constant from its text needs a search of entries by
     * value.
     */
    enum class TrackingSourceType(val value: String) {
        /**
         * DEEPLINK is the only entry without the SOURCE_TYPE_ prefix and the only one with a
         * mixed-case value. Every other value is its constant name minus that prefix; for example,
         * SOURCE_TYPE_QBZ_ALBUM gives "QBZ_ALBUM".
         */
        DEEPLINK("DeepLink"),
        SOURCE_TYPE_ALBUM("ALBUM"),
        SOURCE_TYPE_PLAYLIST("PLAYLIST"),
        SOURCE_TYPE_LIBRARY("LIBRARY"),
        SOURCE_TYPE_SEARCH("SEARCH"),
        SOURCE_TYPE_EMBED("EMBED"),
        SOURCE_TYPE_CONTENT("CONTENT"),
        SOURCE_TYPE_REPLAY("REPLAY"),
        SOURCE_TYPE_QBZ_ALBUM("QBZ_ALBUM"),
        SOURCE_TYPE_QBZ_USER_PLAYLIST("QBZ_USER_PLAYLIST"),
        SOURCE_TYPE_SYSTEM_PLAYLIST("SYSTEM_PLAYLIST"),
        SOURCE_TYPE_QUEUE_LIST("QUEUE_LIST"),
        SOURCE_TYPE_UNKNOWN("UNKNOWN")
    }

}
