package com.sydarix.qub.toolbox.sponsors

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The sponsors row of the video parent screen (fragment_video_parent); its binding shows it only
 * while the video parent has sponsors.
 */
class SponsorsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
