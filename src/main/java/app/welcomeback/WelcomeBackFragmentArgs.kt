/*
 * Typed navigation argument for the welcome-back screen, read from a bundle under the key
 * shouldNavigateToHome.
 */
package app.welcomeback

import android.os.Bundle
import androidx.navigation.NavArgs
import annotations.Keep2

@Keep2
data class WelcomeBackFragmentArgs(
  val shouldNavigateToHome: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WelcomeBackFragmentArgs {
      bundle.setClassLoader(WelcomeBackFragmentArgs::class.java.classLoader)
      val __shouldNavigateToHome : Boolean
      // The key has no default, so a bundle without it throws IllegalArgumentException instead of
      // reading false.
      if (bundle.containsKey("shouldNavigateToHome")) {
        __shouldNavigateToHome = bundle.getBoolean("shouldNavigateToHome")
      } else {
        throw IllegalArgumentException("Required argument \"shouldNavigateToHome\" is missing and does not have an android:defaultValue")
      }
      return WelcomeBackFragmentArgs(__shouldNavigateToHome)
    }
  }
}
