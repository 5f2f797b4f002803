/*
 * A library see-all screen that ignores the first refreshData call after each view creation.
 * onViewCreated re-arms the flag before calling super, and every later refresh is passed through.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import android.view.View

class LibraryVideoParentSeeAllFragment() : LibrarySeeAllFragment() {

    private var skipNextRefresh = true

    // Skips the first refresh after the view is (re)created
    override fun refreshData(isManual: Boolean, isAuto: Boolean) {
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            super.refreshData(isManual, isAuto)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        skipNextRefresh = true
        super.onViewCreated(view, savedInstanceState)
    }
}
