/*
 * Navigation arguments holding one required Boolean. fromBundle rebuilds them from a Bundle and
 * throws IllegalArgumentException when the key is absent.
 */
package app.signin

import android.os.Bundle
import app.annotation.Keep2
import androidx.navigation.NavArgs

@Keep2
data class SignInFragmentArgs(public val shouldNavigateToHome: Boolean) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // Sets this class's loader on the bundle so that values it unparcels resolve against
            // the app's classes.
            bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
            val _shouldNavigateToHome: Boolean
            // Checking the key first is needed because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("shouldNavigateToHome")) {
                _shouldNavigateToHome = bundle.getBoolean("shouldNavigateToHome")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"shouldNavigateToHome\" is missing and does not have an android:defaultValue"
                )
            }
            return SignInFragmentArgs(_shouldNavigateToHome)
        }
    }
}
