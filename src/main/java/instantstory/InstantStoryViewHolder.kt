/*
 * Binds one ContentDto story to the item layout. It loads the image and shows the title, secondary
 * label and first primary interest only when each is non-empty. It then shows the text background
 * only if some child of the text container is visible. Data that is not a ContentDto leaves the
 * views unchanged. For a ContentDto, every text view's visibility is set both ways, so a recycled
 * holder keeps nothing from the previous story.
 */
package instantstory

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.content.model.getImageUrl
import app.ui.binding2.InstantStoryItemViewBinding
import app.util3.setVisible
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.tvaplus.R

class InstantStoryViewHolder(
    binding: InstantStoryItemViewBinding
) : BaseViewHolder(binding.root) {

    private val backgroundTextView: View = binding.backgroundText
    /**
     * Only its children's visibility matters, since they are scanned at the end of bind to decide
     * the background.
     */
    private val textContainer: LinearLayout = binding.textContainer
    private val primaryInterestButton: Button = binding.sourcePrimaryInterestButton
    private val imageView: ImageView = binding.imageView
    private val titleView: TextView = binding.title
    private val highlightedView: TextView = binding.highlighted

    override fun bind(data: Any?, position: Int) {
        (data as? ContentDto)?.apply {
            // Both AR2x3 and AR1x2 are passed to getImageUrl; a null images leaves the url null.
            loadImageWithDefaults(
                imageView,
                url = images?.getImageUrl(AspectRatioIdentifier.AR2x3, AspectRatioIdentifier.AR1x2),
                placeholder = R.drawable.placeholder_article
            )

            // GONE rather than INVISIBLE, so an empty title takes no space and no longer counts as
            // visible for the background check.
            if (title.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = title
            }

            if (secondaryLabel.isEmpty()) {
                highlightedView.visibility = View.GONE
            } else {
                highlightedView.visibility = View.VISIBLE
                highlightedView.text = secondaryLabel
            }

            // Only the first primary interest is shown; null interests or an empty primaries list
            // hide the button.
            val interestName: CharSequence? = interests?.primaries?.firstOrNull()?.name

            if (interestName.isNullOrEmpty()) {
                primaryInterestButton.visibility = View.GONE
            } else {
                primaryInterestButton.visibility = View.VISIBLE
                primaryInterestButton.text = interestName

            }

            // if at least one text view is visible, make the text background visible, to enable a better contrast
            backgroundTextView.setVisible(textContainer.children.any { it.visibility == View.VISIBLE })
        }
    }
}
