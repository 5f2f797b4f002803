/*
 * Passes each DialogFragment held directly by the activity's supportFragmentManager to
 * DialogFragmentDismisser.dismiss; child fragment managers are not searched.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment as n_2
import dialog.DialogFragmentDismisser

fun FragmentActivity.dismissDialogFragments() {
    supportFragmentManager.fragments
        .filterIsInstance<n_2>()
        .forEach { DialogFragmentDismisser.dismiss(it) }
}
