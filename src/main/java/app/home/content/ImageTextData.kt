/*
 * Header row values: image URL, description and placeholder drawable.
 */
package app.home.content

import androidx.annotation.DrawableRes as v_2

class ImageTextData(val imageUrl: String, val description: String, @v_2 val placeholderImage: Int)
