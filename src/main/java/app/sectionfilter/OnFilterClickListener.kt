/*
 * Callback that receives the filter value the user clicked, for any filter type.
 */
package app.sectionfilter

interface OnFilterClickListener<T> {

    fun onFilterClicked(baseFilter: T)
}
