/*
 * Header row values: image URL, blur flag, slug to open, button label and placeholder drawable.
 */
package app.home.content

import androidx.annotation.DrawableRes as v_2

class HeaderTwoData(val imageUrl: String, val displayBlurryImage: Boolean, private val referenceId: String, val slug: String, val buttonLabel: String, @v_2 val placeholderImage: Int)
