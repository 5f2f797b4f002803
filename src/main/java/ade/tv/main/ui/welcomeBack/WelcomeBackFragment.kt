/*
 * Concrete welcome-back fragment that inherits all of its behavior from its base class.
 */
package ade.tv.main.ui.welcomeBack

import app.welcomeback.WelcomeBackFragment as BaseWelcomeBackFragment

class WelcomeBackFragment : BaseWelcomeBackFragment()
