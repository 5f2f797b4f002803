package ade.tv.main.ui.welcomeBack

import welcomeback.BaseWelcomeBackFragment

/**
 * Adds no behavior of its own; everything comes from BaseWelcomeBackFragment.
 */
class WelcomeBackFragment : BaseWelcomeBackFragment()
