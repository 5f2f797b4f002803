package imaging

/** The size, in pixels, that a bitmap is processed to. */
data class ImageSize(val width: Int, val height: Int)
