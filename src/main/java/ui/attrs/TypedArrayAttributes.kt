/*
 * Reads view attributes from a TypedArray through the ResourceAttributes API. Any attribute whose
 * resource ID is in the reserved set reads as null, or as 0 for getResourceId. Absent numeric
 * values fall back to UNDEFINED (-1), and absent booleans fall back to false. A typeface loads
 * from a font resource when one is referenced, otherwise from a family name.
 */
package ui.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.fonts.loadTypeface

/**
 * Implementation for standard [TypedArray] attributes.
 */
class TypedArrayAttributes(
  private val context: Context,
  private val typedArray: TypedArray
) : ResourceAttributes() {

  /**
   * Check if the attribute at [index] is one of our [ResourceAttributes.RESERVED_RESOURCE_IDS].
   * A reserved resource id is one that is obtained from resources that cannot be referenced from client code.
   */
  private fun isReservedAttribute(index: Int): Boolean =
    isReservedResourceId(typedArray.getResourceId(index, 0))

  /**
   * An absent attribute reads as false.
   */
  override fun getBoolean(index: Int): Boolean =
    typedArray.getBoolean(index, false)

  override fun getColorStateList(index: Int): ColorStateList? =
    if (isReservedAttribute(index)) null else typedArray.getColorStateList(index)

  override fun getDimensionPixelSize(index: Int): Int =
    typedArray.getDimensionPixelSize(index, ResourceAttributes.UNDEFINED)

  override fun getDrawable(index: Int): Drawable? =
    if (isReservedAttribute(index)) null else typedArray.getDrawable(index)

  override fun getFloat(index: Int): Float =
    typedArray.getFloat(index, ResourceAttributes.UNDEFINED.toFloat())

  override fun getTypeface(index: Int): Typeface? {
    return if (isReservedAttribute(index)) {
      null
    } else {
      // A result of 0 means the attribute holds no resource reference, for example a plain
      // family-name string.
      val fontResId = typedArray.getResourceId(index, 0)
      if (fontResId != 0) {
        context.loadTypeface(fontResId)
      } else {
        // Builds the typeface from the string value in normal style; a null name gives the default
        // family.
        Typeface.create(typedArray.getString(index), Typeface.NORMAL)
      }
    }
  }

  override fun getInt(index: Int): Int =
    typedArray.getInt(index, ResourceAttributes.UNDEFINED)

  override fun getLayoutDimension(index: Int): Int =
    typedArray.getLayoutDimension(index, ResourceAttributes.UNDEFINED)

  /**
   * A reserved ID reports 0, the same value an attribute with no resource gives.
   */
  override fun getResourceId(index: Int): Int =
    if (isReservedAttribute(index)) 0 else typedArray.getResourceId(index, 0)

  override fun getText(index: Int): CharSequence? =
    if (isReservedAttribute(index)) null else typedArray.getText(index)

  override fun hasValue(index: Int): Boolean =
    typedArray.hasValue(index)

  /**
   * Recycles the TypedArray, so no getter may be called on this instance afterward.
   */
  override fun recycle() = typedArray.recycle()
}
