package ui.attrs

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.sydarix.tvaplus.R

/**
 * A class that closely matches the [TypedArray] API, with support for calls that return nullable values.
 * This essentially wraps it so it can handle cases where resource IDs are referencing resources
 * that we cannot obtain nor reference from client code.
 *
 * One example of such instance, is a call to [getDrawable] will return `null` if the attribute
 * at [index] has the same resource ID as [R.drawable.null_].
 */
abstract class ResourceAttributes {

  /** Check if the resource ID provided is reserved. See also [RESERVED_RESOURCE_IDS]. */
  fun isReservedResourceId(res: Int): Boolean = res in RESERVED_RESOURCE_IDS

  /**
   * Getters take the same styleable index as TypedArray. Implementations return null, or 0 for
   * ids, instead of resolving a reserved resource.
   */
  abstract fun getBoolean(index: Int): Boolean

  abstract fun getColorStateList(index: Int): ColorStateList?

  abstract fun getDimensionPixelSize(index: Int): Int

  abstract fun getDrawable(index: Int): Drawable?

  abstract fun getFloat(index: Int): Float

  abstract fun getTypeface(index: Int): Typeface?

  abstract fun getInt(index: Int): Int

  /**
   * The result is either a pixel size or a negative layout constant.
   */
  abstract fun getLayoutDimension(index: Int): Int

  abstract fun getResourceId(index: Int): Int

  abstract fun getText(index: Int): CharSequence?

  abstract fun hasValue(index: Int): Boolean

  abstract fun recycle()

  /**
   * Because the companion is named DEFAULT, both ResourceAttributes.UNDEFINED and
   * ResourceAttributes.DEFAULT.UNDEFINED resolve. The reserved set is private and is checked only
   * through isReservedResourceId.
   */
  companion object DEFAULT {
    /** Special value for attributes to indicate that they are unspecified. */
    const val UNDEFINED = -1

    /** Reserved resource IDs that cannot be obtained from a [TypedArray]. */
    private val RESERVED_RESOURCE_IDS = setOf(
      R.anim.null_,
      R.array.null_,
      R.color.null_,
      R.drawable.null_,
      R.font.null_,
      R.string.null_
    )
  }
}
