package app.video4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.content.model.ExceptionDto
import com.sydarix.qub.common.media.dto.ExceptionActionEnum
import com.sydarix.tvaplus.R

/**
 * Laid over the player when playback fails: the error's message and a button that retries the
 * playback (RETRY) or reloads the content (OK, CUSTOM); NONE shows no button.
 */
class VideoPlayerErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val messageView = TextView(context)
    private val actionButton = Button(context).apply { setText(R.string.ok) }
    private var listener: PlayerEventListener? = null
    private var action = ExceptionActionEnum.NONE

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView)
        addView(actionButton)
        actionButton.setOnClickListener {
            if (action == ExceptionActionEnum.RETRY) listener?.onRetry() else listener?.onReload()
        }
    }

    fun setListener(listener: PlayerEventListener) {
        this.listener = listener
    }

    fun setError(error: ExceptionDto) {
        messageView.setText(error.errorMessageResId)
        action = error.dialogAction
        actionButton.isVisible = action != ExceptionActionEnum.NONE
    }
}
