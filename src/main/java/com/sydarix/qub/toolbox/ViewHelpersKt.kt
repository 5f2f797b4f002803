/*
 * Top-level helpers and extensions for views, media DTOs, colors, errors, links and LiveData. The
 * media helpers branch on the concrete DTO type: video and video-stream items get permission
 * states, the video placeholder and permission requests, while audio shows and other or null
 * values fall to their own resources. The error helpers map a MessageIOException to the no-network
 * string and any other or null exception to the generic server error, and the toast helpers go
 * through that same mapping. Many extensions accept a nullable receiver and then do nothing or
 * fall back to a default.
 */
package com.sydarix.qub.toolbox

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.content.model.VideoContentDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.tvaplus.R
import playback.MultiDevicePermissionState
import playback.PlaybackPermissionState
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.text.NumberFormat
import java.util.Locale
import qub.error.MessageIOException
import ul.channels.ChannelPermissionManager

/**
 * Blank text, including text that is only whitespace, hides the view: INVISIBLE keeps its layout
 * space, GONE does not. A null receiver turns every step into a no-op.
 */
fun TextView?.setTextOrHide(text: String?, invisibleIfEmpty: Boolean = false) {
    if (text.isNullOrBlank()) {
        this?.visibility = if (invisibleIfEmpty) View.INVISIBLE else View.GONE
    } else {
        this?.text = text
        this?.visibility = View.VISIBLE
    }
}

/**
 * Entries become key=value pairs joined by '&', in the HashMap's iteration order, with keys and
 * values appended as given. removeSuffix drops only the final '&', so {a=1} gives "a=1" and an
 * empty map gives "".
 */
fun buildQueryString(parameters: HashMap<String, String>) = buildString {
    parameters.forEach { (key, value) ->
        append("$key")
        append("=")
        append(value)
        append("&")
    }
}.removeSuffix("&")

/**
 * Only VideoStreamDto and VideoDto receivers yield a state. They are read as ContentDto to get the
 * permission details for the given device type. Null and every other type give null.
 */
fun PlayableMedia?.playbackPermissionState(
    isPlaying: Boolean,
    deviceTypeEnum: DeviceTypeEnum
): PlaybackPermissionState? {
    return when (this) {
        is VideoStreamDto, is VideoDto -> createPermissionState(
            (this as ContentDto).currentPermissionDetails(deviceTypeEnum),
            isPlaying
        )
        else -> null
    }
}

/**
 * Null permission details still produce a state, carrying isPlaying and a null warning message.
 */
private fun createPermissionState(
    permissionDetails: PermissionDetailsDto?,
    isPlaying: Boolean
): MultiDevicePermissionState {
    return MultiDevicePermissionState(
        isPlaying,
        permissionDetails?.multiDeviceWarningMessage
    )
}

/**
 * Uses Canadian French number formatting whatever the device locale is.
 */
fun Long.formatNumber(): String {
    return NumberFormat.getInstance(Locale.CANADA_FRENCH).format(this)
}

// Returns the resource only when the resolved color is not fully transparent
fun Context.getColorIfVisible(@ColorRes colorRes: Int): Int? {
    // The resource id is returned, not the resolved ARGB value. getColor throws if the id cannot
    // be resolved.
    return getColor(colorRes).takeIf { Color.alpha(it) != 0 }?.let { colorRes }
}

/**
 * Keeps the first length characters and adds one ellipsis character, so ("abcdef", 3) gives
 * "abc…", which is four characters. Text of exactly length characters comes back unchanged. A
 * negative length makes take throw.
 */
fun truncateWithEllipsis(text: String, length: Int) = if (text.length > length) {
    "${text.take(length)}\u2026"
} else {
    text
}

/**
 * Uses the same mapping as getErrorStringRes but resolves the string, and returns null when the
 * context is null.
 */
private fun getErrorMessage(context: Context?, exception: Exception?): String? {
    return when (exception) {
        is MessageIOException -> context?.getString(R.string.no_network_connection_error)
        else -> context?.getString(R.string.generic_server_error)
    }
}

/**
 * A null exception falls into the generic server error branch.
 */
fun getErrorStringRes(exception: Exception?) = when (exception) {
    is MessageIOException -> R.string.no_network_connection_error
    else -> R.string.generic_server_error
}

/**
 * The three color helpers share one rule: only an AudioShowDto gets the audio-show color, and any
 * other parent, including null, gets the video-parent color.
 */
fun getBackgroundColorRes(parentContentDto: VideoContentDto?) = when (parentContentDto) {
    is AudioShowDto -> R.color.audio_show_background_color
    else -> R.color.video_parent_background_color
}

fun getOrchestratedColorRes(parentContentDto: VideoContentDto?) = when (parentContentDto) {
    is AudioShowDto -> R.color.audio_show_orchestrated_content
    else -> R.color.video_parent_orchestrated_content
}

fun getAutomaticColorRes(parentContentDto: VideoContentDto?) = when (parentContentDto) {
    is AudioShowDto -> R.color.audio_show_automatic_content
    else -> R.color.video_parent_automatic_content
}

/**
 * Video and video-stream tracks share the video placeholder and audio tracks get the podcast one.
 * Null or any other type gets the official placeholder.
 */
@DrawableRes
fun getTrackPlaceholderRes(mediaTrackDto: PlayableMedia?) = when (mediaTrackDto) {
    is VideoDto, is VideoStreamDto -> R.drawable.placeholder_video
    is AudioDto -> R.drawable.placeholder_podcast
    else -> R.drawable.placeholder_official
}

/**
 * Same mapping applied to parent types: a VideoParentDto gets the video placeholder, an
 * AudioShowDto the podcast one, and anything else the official one.
 */
@DrawableRes
fun getParentPlaceholderRes(parentContentDto: VideoContentDto?) = when (parentContentDto) {
    is VideoParentDto -> R.drawable.placeholder_video
    is AudioShowDto -> R.drawable.placeholder_podcast
    else -> R.drawable.placeholder_official
}

/**
 * Divides widthInDpi by the display density, multiplies by ratio and truncates toward zero. For
 * example, 300 at density 2.0 with ratio 3 gives 150 × 3 = 450.
 */
fun calculateRatioSize(context: Context, widthInDpi: Float, ratio: Int = 3): Int {
    val px = widthInDpi / context.resources.displayMetrics.density
    val sizeForRatio = px * ratio
    return sizeForRatio.toInt()
}

fun Context?.showErrorIfUnhandled(event: ConsumableEvent<out Exception?>) {
    // A toast appears only while the event reports it has not been handled. The exception is then
    // taken through getContentIfNotHandled.
    if (!event.hasBeenHandled) {
        showErrorToast(event.getContentIfNotHandled())
    }
}

fun Context?.showErrorToast(exception: Exception?) {
    // A null context shows nothing. A null exception still shows the generic server error message.
    if (this == null) return
    Toast.makeText(this, getErrorMessage(this, exception), Toast.LENGTH_LONG).show()
}

fun PlayableMedia?.shareTrackPermissions(manager: ChannelPermissionManager?) {
    // A request is sent only for video or video-stream items when a manager is present. It passes
    // the item's permissionGroups and owner together with the manager's own session id.
    if ((this is VideoDto || this is VideoStreamDto) && manager != null) {
        manager.requestChannelPermissions(this.permissionGroups, this.owner, manager.getSessionId())
    }
}

val ContentDto?.hasStickyContent: Boolean
    get() {
        // Only a FeedDto can report sticky content; null and every other ContentDto give false.
        return (this as? FeedDto)?.hasStickyContent ?: false
    }

fun ImageView?.loadImage(url: String?, @DrawableRes placeholder: Int? = R.drawable.placeholder_official) {
    // The receiver may be null and is passed through as is. Callers may also pass a null
    // placeholder instead of the official default.
    loadImageWithDefaults(this, placeholder, url)
}

fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // Retry with an https scheme when the URL has none
        var myUrl = Uri.parse(url)
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            myUrl = Uri.parse("https://$url")
        }
        context.startActivity(Intent(Intent.ACTION_VIEW, myUrl))
    }
}

// Delivers only the first value, then detaches the observer
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Here this is the anonymous wrapper, not the caller's observer, so the wrapper is
            // what gets detached. Removal happens after delivery, so the first value always
            // reaches the caller.
            removeObserver(this)
        }
    })
}

val ActionBar.visibilityFromFlag: Int
    get() = if (this.isShowing) {
        View.GONE
    } else {
        View.VISIBLE
    }
