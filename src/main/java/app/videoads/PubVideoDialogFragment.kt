/*
 * Shows a video ad in a dialog that can't be cancelled and tells a listener when it ends.
 * newInstance puts the parameters in the arguments bundle, which onCreate reads back;
 * onCreateDialog then builds the AdPlayer and starts the ad before returning the dialog. The
 * window stays transparent until the player calls onAdRestored. onAdDismissed closes the dialog
 * and then notifies the listener, and pause, resume and destroy are passed on to the player.
 */
package app.videoads

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.dismiss
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback
import com.sydarix.tvaplus.R
import logging.Logger2
import org.koin.android.ext.android.getKoin

class PubVideoDialogFragment : DialogFragment(), VideoAdListener {

    companion object {

        fun newInstance(
            eventListener: VideoAdListener,
            params: VideoAdParameters,
        ): PubVideoDialogFragment {
            val fragment = PubVideoDialogFragment()
            val arguments = Bundle()
            // The key must match the one onCreate reads; the listener, by contrast, is set only on
            // this instance's field.
            arguments.putParcelable("EXTRA_VIDEO_AD_PARAMETERS", params)
            fragment.setArguments(arguments)
            fragment.listener = eventListener
            return fragment
        }
    }

    private var listener: VideoAdListener? = null
    private val videoUrlBuilder: VideoAdUrlBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<VideoAdUrlBuilder>(VideoAdUrlBuilder::class, null, null)
    }
    private val loggerService: Logger2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Logger2>(Logger2::class, null, null)
    }
    private var adPlayer: AdPlayer? = null
    private var adParameters: VideoAdParameters? = null

    init {
        // Back presses and outside touches don't close the dialog; it closes only through
        // onAdDismissed.
        isCancelable = false
    }

    private fun initPlayer(view: View) {
        val video: VideoPlayerWithAdPlayback = view.requireViewById(R.id.videoPlayerWithAdPlayback)
        val container = view.findViewById<View>(R.id.videoContainer)

        // The fragment is passed as the VideoAdListener, so the player's callbacks land in
        // onAdRestored and onAdDismissed here.
        adPlayer = AdPlayer(video ,container, object : AdPlayer.LogListener {
            override fun log(message: String) {
                loggerService.logDebug("ImaVideoAds: $message")
            }
        }, this)
    }

    private fun startAd() {
        // A null adParameters makes the builder return an empty string, which takes the dismiss
        // branch.
        val adUrl = videoUrlBuilder.buildAdUrl(adParameters)

        if (adUrl.isNotBlank()) {
            adPlayer?.loadAd(adUrl)
            adPlayer?.play()
        } else {
            // Closing at once still notifies the listener, so the caller's callback runs even when
            // no ad URL could be built.
            onAdDismissed()
        }
    }

    private fun setDialogAlpha(alpha: Float) {
        dialog?.window?.attributes?.alpha = alpha
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onAdRestored() {
        setDialogAlpha(1f)
    }

    /**
     * Runs after onCreateDialog, so the ad is already loading when the window is made transparent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Kept invisible until the ad player reports back.
        setDialogAlpha(0f)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adParameters = arguments?.getParcelable("EXTRA_VIDEO_AD_PARAMETERS")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.pub_video_dialog_fragment, null)

        // The player must exist before startAd, or its safe calls would do nothing.
        initPlayer(contentView)
        startAd()

       return AlertDialog.Builder(activity, R.style.PopupDialog)
                .setView(contentView)
                .create()

    }

    override fun onDestroy() {
        adPlayer?.release()
        super.onDestroy()
    }

    override fun onPause() {
        adPlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        adPlayer?.resume()
        super.onResume()
    }

    override fun onAdDismissed() {
        dismiss(this)
        listener?.onAdDismissed()
    }

}
