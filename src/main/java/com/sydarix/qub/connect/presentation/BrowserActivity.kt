/*
 * Base for activities that open a URL in a Custom Tab and wait for the browser to send the user
 * back. onCreate launches the tab from the subclass's targetUri, then lets the subclass observe
 * its view model. The activity's intent acts as a marker: onPause clears it, onNewIntent restores
 * it with the returning redirect, and onResume finishes the activity if no redirect came back.
 */
package com.sydarix.qub.connect.presentation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import com.sydarix.tvaplus.R
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntents

internal abstract class BrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab is opened before observeViewModel, while the launching intent is still set, so
        // targetUri and additionalParams can read its extras.
        openCustomTab()
        observeViewModel()
        supportActionBar?.hide()
    }

    abstract fun observeViewModel()

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        overridePendingTransition(0, 0)
        // onNewIntent runs before onResume, so storing the redirect here keeps onResume from
        // finishing the activity.
        this.intent = newIntent
        onNewIntentReceived()
    }

    open fun onNewIntentReceived() {
        // No-op
    }

    override fun onPause() {
        super.onPause()
        intent = null
    }

    override fun onResume() {
        super.onResume()
        // Still null means the user returned from the tab without a redirect, so the activity ends
        // without setting a result.
        if (intent == null) {
            finish()
        }
    }

    abstract val targetUri : Uri?

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    open val additionalParams: Map<String, String>
        get() = intent.extras?.get(ADDITIONAL_PARAMS) as? Map<String, String> ?: emptyMap()


    // Builds a Custom Tabs intent without animations and opens it, preferring Chrome.
    private fun openCustomTab() {
        val uri = targetUri
        val intent = Intent(Intent.ACTION_VIEW)
        val anim = ActivityOptionsCompat.makeCustomAnimation(
            this,
            0,
            0
        ).toBundle()
        intent.putExtra(
            "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
            ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle()
        )
        // A fresh Intent has no extras, so this branch always runs and adds a null session binder
        // under the session key.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val b = Bundle()
            BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null)
            intent.putExtras(b)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val customTabs = CustomTabsIntents.of(intent, anim)
        // Chrome is tried first, then any browser; only when both throw ActivityNotFoundException
        // is the dialog shown. When uri is null neither launch starts anything and no dialog
        // appears.
        try {
            launchChrome(customTabs, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                launchGenericBrowser(customTabs, uri)
            } catch (e1: ActivityNotFoundException) {
                showNoBrowserError()
            }
        }
    }

    private fun launchChrome(customTab: CustomTabsIntent, uri: Uri?) {
        customTab.intent.setPackage(CHROME)
        uri?.let {
            customTab.intent.data = it
            ContextCompat.startActivity(this, customTab.intent, customTab.startAnimationBundle)
        }
    }

    private fun launchGenericBrowser(customTab: CustomTabsIntent, uri: Uri?) {
        // launchChrome set the Chrome package on the same shared intent, so it is cleared here to
        // let the system pick any handler.
        customTab.intent.setPackage(null)
        uri?.let {
            customTab.intent.data = it
            ContextCompat.startActivity(this, customTab.intent, customTab.startAnimationBundle)
        }
    }

    private fun showNoBrowserError() {
        // Not cancelable, so OK is the only way out and it finishes the activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.error_no_web_browser_title)
            .setMessage(R.string.error_no_web_browser_message)
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { _, _ ->
                finish()
            }
            .show()
    }

    companion object {
        const val ADDITIONAL_PARAMS = "ADDITIONAL_PARAMS"
        private const val CHROME = "com.android.chrome"
    }
}
