package app.ui3

/**
 * Maps a view type integer to a layout resource ID.
 */
interface ViewTypeLayoutResolver {
    /**
     * Each view type used by the caller needs a matching layout resource.
     */
    fun getLayoutResForViewType(viewType: Int): Int
}
