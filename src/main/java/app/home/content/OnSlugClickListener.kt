/*
 * Single-method callback taking a slug; HeaderTwoViewHolder passes it the header's slug.
 */
package app.home.content

fun interface OnSlugClickListener {
    fun onSlugSelected(slug: String)
}
