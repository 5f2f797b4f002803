/*
 * Hosts a view-based ShortDescriptionView in Compose and hands it the text, the collapsed line
 * count and a click listener.
 */
package app.gallania

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.sydarix.qub.toolbox.description.ShortDescriptionView

@Composable
fun QubShortDescriptionView(
    text: String,
    collapsedLines: Int = 3,
    onClickListener: View.OnClickListener?,
    modifier: Modifier
) {

    AndroidView(
        modifier = modifier, factory = { context ->
            ShortDescriptionView(context, null).apply {
                setDescription(text, collapsedLines)
                setOnClickListener(onClickListener)
            }
        }
    )
}
