/*
 * Turns a content into a text share and opens the system chooser for it.
 */
package app.content

import android.content.Context
import android.content.Intent
import com.sydarix.qub.common.media.dto.library.ContentDto
import content2.ContentCallback

/**
 * Shares a content: its title and web address go to the system share sheet.
 */
class ContentCallbackImpl(private val context: Context) : ContentCallback {
    override fun onContent(contentDto: ContentDto) {
        // listOfNotNull drops a missing title or URL, so a title "X" with no URL gives the text
        // "X".
        val text = listOfNotNull(contentDto.title, contentDto.getAbsoluteUrlWithChildInfo()).joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, contentDto.title)
            .putExtra(Intent.EXTRA_TEXT, text)
        // The context may not be an activity, and starting an activity from one that isn't needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
