/*
 * Builds navigation directions from the welcome-back screen to sign-in, each carrying the
 * shouldNavigateToHome flag. One factory delegates to the graph-level signIn direction. The other
 * creates a local action whose bundle uses the same key that WelcomeBackFragmentArgs reads.
 */
package app.welcomeback

import android.os.Bundle
import androidx.navigation.NavDirections
import annotations.Keep2
import app.core.MainNavDirections
import com.sydarix.tvaplus.R

@Keep2
class WelcomeBackFragmentDirections private constructor() {
  public companion object {
    public fun navigateToSignIn(shouldNavigateToHome: Boolean): NavDirections =
        MainNavDirections.signIn(shouldNavigateToHome)

    public fun actionToSignIn(shouldNavigateToHome: Boolean): NavDirections =
        ActionToSignIn(shouldNavigateToHome)
  }

  private class ActionToSignIn(
    public val shouldNavigateToHome: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authWelcomeBackFragment_to_signInFragment

    /**
     * A fresh bundle is built on every read, holding only the flag.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldNavigateToHome", this.shouldNavigateToHome)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSignIn) return false

      if (shouldNavigateToHome != other.shouldNavigateToHome) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash is 1 or 0 from the flag alone, which agrees with equals, since equals compares
      // only that field.
      var result = if (shouldNavigateToHome) 1 else 0
      return result
    }

    override fun toString(): String {
      return "ActionAuthWelcomeBackFragmentToSignInFragment(shouldNavigateToHome=$shouldNavigateToHome)"
    }
  }
}
