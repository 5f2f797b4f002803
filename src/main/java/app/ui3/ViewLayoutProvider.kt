package app.ui3

/**
 * Provides the layout resource ID to inflate.
 */
interface ViewLayoutProvider {
    /**
     * Implementations return the layout resource ID that gets inflated.
     */
    fun getLayoutRes(): Int
}
