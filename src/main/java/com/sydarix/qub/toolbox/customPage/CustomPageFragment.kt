/*
 * Web view page whose slug and asset slug come from the slug navigation argument, and whose start
 * URL comes from the title argument. After the view is created, it checks the customId argument
 * with CustomIdChecks.isInCustomIds. When that check passes and coarse location is not granted, it
 * asks for fine and coarse location in one request. The launcher is created with the fragment, and
 * its result goes to handlePermissions.
 */
package com.sydarix.qub.toolbox.customPage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.customPage.CustomIdChecks
import app.customPage.CustomPageFragmentArgs
import com.sydarix.qub.toolbox.webview.SlugWebviewFragment
import androidx.annotation.Keep as Keep2

@Keep2
class CustomPageFragment : SlugWebviewFragment() {
    /**
     * Registering in a property initializer runs before the fragment starts, which is what
     * registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissions)
    private val args: CustomPageFragmentArgs by navArgs()

    /**
     * The lazy delegate defers reading navArgs until first use, when the arguments bundle is set.
     */
    override val slugValue: String by lazy {
        args.slug
    }
    override val assetSlug: String by lazy {
        args.slug
    }
    override val startUrl: String by lazy {
        args.title
    }
    /**
     * A null customId is passed to isInCustomIds as it is.
     */
    private val locationRule: String? by lazy {
        args.customId
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (CustomIdChecks.isInCustomIds(locationRule))
            requestLocationPermission()
    }


    private fun requestLocationPermission() {
        // A detached fragment has no context, so nothing is requested.
        context?.let {
            // Only coarse location is checked. When it is already granted, no request is made,
            // even if fine location is still denied.
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    private fun handlePermissions(permissions: Map<String, Boolean>) = Unit
}
