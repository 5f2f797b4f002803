/*
 * Hosts the main navigation graph and coordinates screens that register themselves in an in-memory
 * set. Back presses and media keys are checked against those screens before default handling. Each
 * resume runs a version check and socket-listener registration, while boolean flags let the
 * LiveData observers attach only on the first resume. Update results open a forced or suggested
 * update dialog that can open the store link, and visible alerts open a modal whose right action
 * pauses playback.
 */
package app.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import app.binding2.ActivityBinding
import app.player.PlayerSharedViewModel
import app.update.AppVersionViewModel
import app.ui.ScreenGate
import app.ui.ResumeAwareScreen
import app.modal.ModalDialogFragment
import app.modal.showExitPrompt
import annotations.Keep2
import alert.AlertDto
import dialog.MessageDialogFragment
import dialog.MessageDialogListener
import com.sydarix.tvaplus.R
import java.util.HashSet
import app.ui.input.isMediaKey
import base.BaseActivity
import logging.Logger2
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep2
abstract class MainActivity : BaseActivity<ActivityBinding, MainViewModel>() {

    private val mainViewModel: MainViewModel by viewModel()

    override val viewModel: MainViewModel get() = mainViewModel

    private val homeViewModel: AppVersionViewModel by viewModel()
    val playbackController: PlayerSharedViewModel by inject()
    /**
     * Screens add and remove themselves through registerFragment and unregisterFragment; as a set,
     * a duplicate registration keeps one entry, and onDestroy empties it.
     */
    private val activeFragments = HashSet<ScreenGate>()
    private val dialogHelper by lazy { ModalDialogFragment() }
    /**
     * Guard flags, so repeated onResume calls do not attach a second observer to the same
     * LiveData, which would show each dialog twice.
     */
    private var appUpdateObserved = false
    private var alertsObserved = false

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun unregisterFragment(fragment: ScreenGate) {
        get<Logger2>().logDebug("fragment=${fragment.javaClass.simpleName}")
        activeFragments.remove(fragment)
    }

    override fun registerFragment(fragment: ScreenGate) {
        get<Logger2>().logDebug("fragment=${fragment.javaClass.simpleName}")
        activeFragments.add(fragment)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event, down and up alike, sends a local broadcast with no extras before normal
        // dispatch; the return value comes only from the superclass.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("broadcast_receiver_key_event_intent"))
        return super.dispatchKeyEvent(event)
    }

    override fun onResume() {
        super.onResume()
        observeAppUpdate()
        homeViewModel.checkVersion(Build.VERSION.SDK_INT.toString())
        initScreen()
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // a registered screen may consume the back press itself
        val focused = activeFragments.any { it.isScreenReady() }
        if (focused) return

        val navController = findNavController(R.id.navHostFragmentMain)
        // With exactly two back stack entries the exit prompt replaces default handling; with any
        // other count, for example three, the superclass handles the press as usual.
        if (navController.currentBackStack.value.size == 2) {
            dialogHelper.showExitPrompt(this, supportFragmentManager)
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The superclass always sees the key first; a media key is then reported as consumed
        // whenever a resumed video screen is registered, even if the superclass returned false.
        val handled = super.onKeyDown(keyCode, event)
        return when {
            event.isMediaKey() && hasResumedVideoFragment() -> true
            else -> handled
        }
    }

    override fun onDestroy() {
        // Drops the references to registered screens before the activity is torn down.
        activeFragments.clear()
        super.onDestroy()
    }

    private fun observeAppUpdate() {
        if (appUpdateObserved) return
        appUpdateObserved = true
        // A forced update gets a single-button dialog, while the suggested dialog also records the
        // user's answer.
        homeViewModel.appUpdateLiveData.observe(this) { update ->
            if (update.isForceUpdate) showForcedUpdateDialogOf(update.storeUrl)
            else showSuggestedUpdateDialogOf(update.storeUrl, update.suggestedVersion)
        }
    }

    private fun initScreen() {
        // Runs on every resume, unlike the alert observer, which attaches only once.
        playbackController.registerSocketListeners()
        observeAlerts()
    }

    private fun hasResumedVideoFragment(): Boolean {
        // Only registered screens that implement ResumeAwareScreen count, and the first one whose
        // isResumed() is true decides the result.
        val videoFragments = activeFragments.filterIsInstance<ResumeAwareScreen>()
        val resumedFragment = videoFragments.firstOrNull { it.isResumed() }
        if (resumedFragment != null) get<Logger2>().logDebug("we should be playing videos $resumedFragment")
        else get<Logger2>().logDebug("we are not on playing fragment")

        return resumedFragment != null
    }

    private fun observeAlerts() {
        if (alertsObserved) return
        alertsObserved = true
        playbackController.events.observe(this) { alert ->
            if (alert != null && alert.isVisible()) alert.showAlertOf()
        }
    }

    /**
     * Title and button texts come from the alert's resource ids; the subtitle uses the alert's
     * message text when it is non-null and falls back to messageRes otherwise.
     */
    private fun AlertDto.showAlertOf() = dialogHelper.showWithText(
        fragmentManager = supportFragmentManager, title = resources.getString(titleRes()),
        subtitle = message() ?: resources.getString(messageRes()), actionRightText = resources.getString(positiveRes()),
        actionLeftText = resources.getString(negativeRes()),
        actionHandler = object : ModalDialogFragment.ActionHandler {
            override fun onLeftAction() { /*nothing to do*/
            }

            override fun onRightAction() {
                playbackController.pauseCurrent()
            }
        }
    )

    /**
     * Both buttons save the suggested version as the user's response, so OK and Cancel record the
     * same value; OK also opens the store.
     */
    private fun showSuggestedUpdateDialogOf(
        storeUrl: String, suggestedVersion: String
    ): Unit = MessageDialogFragment.newInstance(
        titleRes = R.string.app_update_suggested_dialog_title,
        message = getString(R.string.app_update_suggested_dialog_message, getString(R.string.app_name)),
        positiveButtonTextRes = android.R.string.ok, negativeButtonTextRes = android.R.string.cancel, isCancelable = false,
    ).apply {
        listener = object : MessageDialogListener {
            override fun onPositiveClick() {
                openStoreUrl(storeUrl)
                homeViewModel.saveAppUpdateUserResponse(suggestedVersion)
            }

            override fun onNegativeClick() {
                homeViewModel.saveAppUpdateUserResponse(suggestedVersion)
            }
        }
    }.show(this.supportFragmentManager, "ComposeDialogFragment")

    /**
     * Offers only a positive button and cannot be cancelled, and no user response is saved, so the
     * dialog stays until the store is opened.
     */
    private fun showForcedUpdateDialogOf(storeUrl: String) =
        MessageDialogFragment.newInstance(
            titleRes = R.string.app_update_forced_dialog_title,
            message = getString(R.string.app_update_forced_dialog_message, getString(R.string.app_name)),
            positiveButtonTextRes = android.R.string.ok, isCancelable = false,
        ).apply { listener = object : MessageDialogListener {
            override fun onPositiveClick() { openStoreUrl(storeUrl) }
        } }.show(this.supportFragmentManager, "ComposeDialogFragment")

    private fun openStoreUrl(url: String) {
        // The URL is parsed as given; startActivity throws if no installed app can handle the view
        // intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
