/*
 * A custom card layout that inflates item_card_eleven into itself and configures it once, in init,
 * from styled XML attributes. Each attribute is read by its index in
 * CardElevenStyleable.ATTRIBUTES. A private helper runs only when the value is actually set,
 * meaning true, above zero or non-empty. The helpers change the inflated child views through the
 * binding: the content container's size, the vertical guideline and image scaling, the primary
 * text's appearance and line limit, and the spacing on both sides. imageAspectRatio is filled from
 * an attribute here and is public, so callers can read or replace it.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.toolbox.CardElevenStyleable
import com.sydarix.tvaplus.R
import app.ui.binding2.CardElevenBinding
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams
import app.util3.applyMarginsPx

class CardElevenView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init straight after inflation, and every helper reaches the child views through
     * it, so no helper can run before that point.
     */
    private var binding: CardElevenBinding

    var imageAspectRatio: AspectRatioIdentifier? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.item_card_eleven, this, false)
        addView(view)
        binding = CardElevenBinding.bind(view)

        // The default style attribute and resource are both 0, so only values set in XML or the
        // theme apply, and the array is recycled at the end of init.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            CardElevenStyleable.ATTRIBUTES,
            0,
            0,
        )

        // Index 5: when true, the content container fills the parent's width.
        if (a.getBoolean(5, false)) {
            matchImageWidth()
        }

        // get values from the attribute set here
        val withImageSizeRatio = a.getFloat(6, 0.0f)
        // Index 6: a ratio above zero sizes the content container's height as that fraction of
        // this view's measured height.
        if (withImageSizeRatio > 0.0f) {
            applyImageHeightRatio(withImageSizeRatio)
        }

        val verticalGuidelinePercent = a.getFloat(2, 0.0f)
        // Index 2: the guideline position as a fraction; zero or less keeps the layout's own
        // guideline and the images' aspect ratios.
        if (verticalGuidelinePercent > 0.0f) {
            applyImageGuidelinePercent(verticalGuidelinePercent)
        }

        val primaryInfoTextAppearance = a.getResourceId(4, 0)
        // Index 4: a text appearance style resource, where 0 means none was set.
        if (primaryInfoTextAppearance > 0) {
            setPrimaryInfoTextAppearance(primaryInfoTextAppearance)
        }

        val primaryInfoMaxLines = a.getInt(3, 0)
        // Index 3: a line limit for the primary text, where 0 keeps the layout's default.
        if (primaryInfoMaxLines > 0) {
            setPrimaryInfoMaxLines(primaryInfoMaxLines)
        }

        val aspectRatioId = a.getString(1)
        if (!aspectRatioId.isNullOrEmpty()) {
            // Index 1 must exactly match an AspectRatioIdentifier constant name, or valueOf throws
            // IllegalArgumentException while the view is being built.
            imageAspectRatio = AspectRatioIdentifier.valueOf(aspectRatioId)
        }

        // Index 0 is a dimension in pixels, and toInt truncates it, so 12.7px becomes 12.
        val startPadding = a.getDimension(0, 0.0f).toInt()

        if (startPadding > 0) {
            // The same amount shifts the image spacer from the left and adds a right margin to
            // both info texts.
            binding.cardElevenImageViewHorizontalSpacer.applyMarginsPx(leftMarginPx = startPadding)
            binding.cardElevenPrimaryInfoTextView.applyMarginsPx(rightMarginPx = startPadding)
            binding.cardElevenSecondaryInfoTextView.applyMarginsPx(rightMarginPx = startPadding)
        }

        // recycle the typed array
        a.recycle()
    }

    private fun setPrimaryInfoMaxLines(maxLines: Int) {
        binding.cardElevenPrimaryInfoTextView.maxLines = maxLines
    }

    private fun setPrimaryInfoTextAppearance(appearance: Int) {
        binding.cardElevenPrimaryInfoTextView.setTextAppearance(appearance)
    }

    /**
     * Edits the existing params in place without calling requestLayout, which works only because
     * it runs in init before the first layout pass.
     */
    private fun matchImageWidth() {
        val layoutParams = binding.contentContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Also forces full width, so this takes effect even when index 5 is not set.
     */
    private fun applyImageHeightRatio(ratio: Float) {
        val layoutParams: ViewGroup.LayoutParams = binding.contentContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Called from init, before any measure pass: measuredHeight is only known once laid out.
        doOnLayout {
            // The result is truncated: a 333px-tall card with ratio 0.5 gets a 166px container.
            layoutParams.height = (measuredHeight * ratio).toInt()
            binding.contentContainer.requestLayout()
        }
    }

    /**
     * Removes the dimension ratio from both images so their size follows the guideline rather than
     * a fixed aspect, and the foreground image then center-crops into the new bounds.
     */
    private fun applyImageGuidelinePercent(ratio: Float) {
        val backgroundImage = binding.cardElevenBackgroundImageView.layoutParams
        if (backgroundImage is ConstraintParams) {
            backgroundImage.dimensionRatio = null
        }
        val image = binding.cardElevenImageView.layoutParams
        if (image is ConstraintParams) {
            image.dimensionRatio = null
        }

        binding.cardElevenImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // A vertical guideline's percent is measured across the parent's width, so 0.4 places it
        // at 40% of the width.
        binding.cardElevenVerticalGuideline.setGuidelinePercent(ratio)
    }
}
