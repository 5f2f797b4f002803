/*
 * Layout that shows description text in titleView. When the text runs past a set number of lines,
 * it cuts the text with an ellipsis and shows subtitleView as a read-more marker. setDescription
 * first removes any earlier limit, sets the new text, and then waits for the next pre-draw pass,
 * when lineCount reflects the laid-out text. The line limit comes from a styled attribute,
 * defaulting to 3, and a call can replace it.
 */
package com.sydarix.qub.toolbox.description

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TwoTextViewBinding
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as Keep2

@Keep2
class ShortDescriptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val views: TwoTextViewBinding
    private var collapsedLines: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.short_description_view, this)
        views = TwoTextViewBinding.bind(this)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ShortDescriptionView
        )
        // Index 0 is the first attribute in the ShortDescriptionView styleable.
        collapsedLines = a.getInt(0, 3)
        // The TypedArray goes back to the pool after the value is read.
        a.recycle()
    }

    /**
     * A given numberOfLines persists. After setDescription(a, 5), a later setDescription(b) also
     * collapses at 5.
     */
    fun setDescription(description: CharSequence?, numberOfLines: Int? = null) {
        numberOfLines?.let {
            collapsedLines = it
        }
        // If the text is unchanged, nothing runs, so a new numberOfLines alone does not
        // re-collapse the view.
        if (views.titleView.text != description) {
            // Clearing the limit first lets the next measurement count every line of the new text,
            // not the lines left by an earlier collapse.
            expand()
            views.titleView.text = description
            collapseIfOverflowing()
        }

    }

    private fun expand() {
        views.titleView.maxLines = Integer.MAX_VALUE
        views.titleView.ellipsize = null
        views.subtitleView.visibility = View.GONE
    }


    private fun collapseIfOverflowing() {
        views.titleView.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first makes the check run once per setDescription, not on
                // every frame.
                views.titleView.viewTreeObserver?.removeOnPreDrawListener(this)
                // When the text overflows, truncate it and show the read-more button
                if (views.titleView.lineCount > collapsedLines) {

                    // For example, with collapsedLines 3, text that lays out to 5 lines is cut to
                    // 3 and shows the subtitle. Text of 3 lines or fewer stays expanded, with the
                    // subtitle hidden by expand().
                    views.titleView.maxLines = collapsedLines
                    views.titleView.ellipsize = TextUtils.TruncateAt.END
                    views.subtitleView.visibility = View.VISIBLE
                }
                // Returning true lets the current frame draw. The maxLines change then causes a
                // new layout.
                return true
            }
        })
    }

    companion object {
        /**
         * Same value as View.GONE.
         */
        const val VISIBILITY_GONE = 8
    }
}
