/*
 * Navigation arguments for the page screen carrying one required non-null slug. fromBundle checks
 * that the argument is present and non-null, and throws IllegalArgumentException otherwise.
 * Equality and hashing depend only on slug.
 */
package ott.page

import android.os.Bundle
import androidx.navigation.NavArgs
import annotations.Keep2
import navargs.ArgsHelper

@Keep2
class PageFragmentArgs(
        val slug: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PageFragmentArgs {
      // A false result from ArgsHelper ends parsing before the bundle is read.
      val hasRequiredArgument = ArgsHelper.hasRequiredArgument(bundle, "bundle", PageFragmentArgs::class.java, "slug")
      if (!hasRequiredArgument) {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val slug: String?
      slug = bundle.getString("slug")
      // A key that is present but holds null is rejected separately from a missing key.
      if (slug == null) {
        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
      }
      return PageFragmentArgs(slug)
    }
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageFragmentArgs) return false

    if (slug != other.slug) return false

    return true
  }

  /**
   * Matches equals by hashing slug alone.
   */
  override fun hashCode(): Int {
    var result = slug.hashCode()
    return result
  }

  override fun toString(): String {
    return "OttPageFragmentArgs(slug=$slug)"
  }
}
