package com.sydarix.qub.toolbox.ad.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view of the pre-roll dialog (pub_video_dialog_fragment) that the video ad plays in. */
class VideoPlayerWithAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
