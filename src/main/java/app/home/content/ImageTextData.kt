package app.home.content

import h1.v_2

/**
 * The placeholder resource shows while the image URL loads.
 */
class ImageTextData(val imageUrl: String, val description: String, @v_2 val placeholderImage: Int)
