/*
 * Stateless helpers that style content views. getBackgroundColorRes and getTextColorRes map a
 * content typology to a color resource. resolveBackgroundColor combines such a resource with an
 * optional hex override and returns a color int. The remaining methods apply colors, rounded
 * backgrounds, tints, visibility and margins, or show a source logo loaded from a built SVG URL.
 */
package app.viewstyle

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.util3.buildSvgUrl
import app.util3.applyMarginsDp

import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.tvaplus.R

import androidx.annotation.ColorRes
import annotation.ResId

import java.util.Locale

object ViewStyler {

  /**
   * Adds a missing leading "#", so "FF0000" becomes "#FF0000". Any string Color.parseColor rejects
   * yields Color.TRANSPARENT instead of throwing.
   */
  private fun parseHexColor(colorHexString: String): Int {
    val colorString = if (!colorHexString.startsWith("#")) "#$colorHexString" else colorHexString
    return try {
      Color.parseColor(colorString)
    } catch (e: Exception) {
      Color.TRANSPARENT
    }
  }

  fun setImageVisible(visible: Boolean, explicitImage: ImageView) {
    explicitImage.setVisibility(if (visible) View.VISIBLE else View.GONE)
  }

  fun setExclusivityTextVisible(visible: Boolean, exclusivityTextView: TextView) {
    exclusivityTextView.setVisibility(if (visible) View.GONE else View.VISIBLE)
  }

  @ColorRes
  fun getBackgroundColorRes(typologyEnum: TypologyEnum?): Int {
    // All five audio typologies share the radio colors and all video-like typologies including
    // CHANNEL share the video colors. Null and any unlisted typology fall back to the default
    // color.
    return when (typologyEnum) {
      TypologyEnum.AUDIO,
      TypologyEnum.AUDIO_SHOW,
      TypologyEnum.AUDIO_SEASON,
      TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE,
      TypologyEnum.AUDIO_STREAM -> R.color.by_content_radio_background_color
      TypologyEnum.BOOK_VARIANT -> R.color.by_content_book_background_color
      TypologyEnum.STORY -> R.color.by_content_info_background_color
      TypologyEnum.CHANNEL,
      TypologyEnum.VIDEO,
      TypologyEnum.VIDEO_SEASON,
      TypologyEnum.VIDEO_PARENT,
      TypologyEnum.VIDEO_STREAM -> R.color.by_content_video_background_color
      else -> R.color.by_content_default_background_color
    }
  }

  fun resolveBackgroundColor(container: View, colorRes: Int, colorString: String?): Int {
    // A non-null hex string always wins over the resource, even when it fails to parse and gives
    // transparent.
    return if (colorString != null) {
      parseHexColor(colorString)
    } else {
      ContextCompat.getColor(container.context, colorRes)
    }
  }

  @ColorRes
  fun getTextColorRes(typologyEnum: TypologyEnum?): Int {
    // Uses the same typology grouping as getBackgroundColorRes, so a view's text and background
    // colors come from matching families.
    return when (typologyEnum) {
      TypologyEnum.AUDIO,
      TypologyEnum.AUDIO_SHOW,
      TypologyEnum.AUDIO_SEASON,
      TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE,
      TypologyEnum.AUDIO_STREAM -> R.color.by_content_radio_text_color
      TypologyEnum.BOOK_VARIANT -> R.color.by_content_book_text_color
      TypologyEnum.STORY -> R.color.by_content_info_text_color
      TypologyEnum.CHANNEL,
      TypologyEnum.VIDEO,
      TypologyEnum.VIDEO_SEASON,
      TypologyEnum.VIDEO_PARENT,
      TypologyEnum.VIDEO_STREAM -> R.color.by_content_video_text_color
      else -> R.color.by_content_default_text_color
    }
  }

  fun setRoundedBackground(container: View, color: Int, radius: Float) {
    // Builds a new GradientDrawable on each call, replacing any existing background on the
    // container.
    val drawable = GradientDrawable().apply {
      cornerRadius = radius
      setColor(color)
    }
    container.background = drawable
  }

  fun setBackgroundTint(container: View, color: Int) {
    // The tint applies to whatever background the container already has.
    container.backgroundTintList = ColorStateList.valueOf(color)
  }

  fun setImagePadding(start: Int?, top: Int?, end: Int?, bottom: Int?, imageView: ImageView) {
    imageView.applyMarginsDp(start, top, end, bottom)
  }

  fun setTextColor(textView: TextView, color: Int) {
    textView.setTextColor(color)
  }

  fun setStartDrawableTint(textView: TextView, color: Int) {
    // Index 0 of compoundDrawablesRelative is the start drawable. SRC_IN paints the given color
    // through the drawable's shape.
    textView.compoundDrawablesRelative.first().colorFilter =
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
  }

  fun loadSourceImage(
      sourceBaseUrl: String,
      source: String?,
      pageSource: String?,
      sourceImageView: ImageView,
      iconWidthInDp: Int,
      hideSources: List<String>,
      @ResId placeholder: Int? = null,
      sourceImageFormat:  SourceImageFormat = SourceImageFormat.CIRCLE
  ) {
    // The source logo is hidden when source is null, when it matches any hideSources entry
    // ignoring case, or when it exactly equals pageSource. For example, hideSources ["ABC"] hides
    // source "abc", yet pageSource "ABC" does not hide source "abc". Both sides are lowercased
    // with the same Canadian French locale, so the comparison is consistent.
    if (source == null ||
        hideSources.map { h ->
          h.lowercase(Locale.CANADA_FRENCH)
        }.contains(source.lowercase(Locale.CANADA_FRENCH)) ||
        source == pageSource) {

      sourceImageView.visibility = View.GONE

    } else {
      sourceImageView.visibility = View.VISIBLE
      // The URL comes from buildSvgUrl with the requested format, CIRCLE by default. placeholder
      // may be null.
      loadImageWithDefaults(
          sourceImageView, placeholder, buildSvgUrl(sourceBaseUrl, source, sourceImageFormat))
    }
  }
}
