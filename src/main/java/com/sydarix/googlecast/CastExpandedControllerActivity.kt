/*
 * Cast expanded controller screen that locks to portrait and puts a Cast route button in its menu;
 * onCreate runs the framework setup first, then applies the orientation lock.
 */
package com.sydarix.googlecast

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.sydarix.tvaplus.R

class CastExpandedControllerActivity: ExpandedControllerActivity() {
    private fun lockPortraitOrientation() {
        // Orientation is left unrequested only when running on API level O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.expanded_controller, menu)
        // Binds the inflated media_route_menu_item to the Cast framework's route button.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
        return true
    }
}
