package ade.tv.main.base.platform.activity

import app.ui.ScreenGate

/**
 * A host activity that keeps track of the screens attached to it; BaseFragment registers itself
 * on attach and unregisters on detach.
 */
interface IAttachableActivity {
    fun registerFragment(fragment: ScreenGate)

    fun unregisterFragment(fragment: ScreenGate)
}
