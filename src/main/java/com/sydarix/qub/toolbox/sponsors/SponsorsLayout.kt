package com.sydarix.qub.toolbox.sponsors

import android.view.View
import app.navigation3.ItemClickListener
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.sponsors.SponsorsComposable
import app.sponsors.SponsorsConfiguration

/**
 * The sponsors row of the video parent screen (fragment_video_parent); its binding shows it only
 * while the video parent has sponsors.
 */
class SponsorsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Draws the configured sponsors (SponsorsComposable) in place of what the row held. */
    fun setConfiguration(configuration: SponsorsConfiguration) {
        removeAllViews()
        addView(ComposeView(context).apply { setContent { SponsorsComposable(configuration) } })
    }

    companion object {
        // TaggedClickListener's default: a sponsor's click, as SponsorsComposable tells it.
        @JvmStatic
        fun onSponsorClick(sponsor: MultiContentData, navigator: ItemClickListener, view: View) = navigator.onItemClick(sponsor.itemType?.ordinal ?: 0, sponsor)
    }
}
