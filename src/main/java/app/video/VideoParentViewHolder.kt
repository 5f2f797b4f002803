/*
 * Binds a parent-content header in a list item and, in the same Compose host, places the resume
 * view under the header. bind casts the item and binds the header through the superclass. It then
 * sets Compose content that collects the view model's resume state with lifecycle awareness. The
 * resume view appears only while that state is non-null, and its click is forwarded to the shared
 * item click listener.
 */
package app.video

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.tvaplus.R
import app.ui.binding2.ItemHeaderParentContentBinding
import app.generalInfo.parentContentHeader
import app.parentcontent.HeaderParentContentViewHolder
import app.parentcontent.ParentContentUiModel
import app.navigation3.ItemClickListener
import app.sponsors.SponsorsConfiguration
import app.typography.ThemeHost

/**
 * ViewHolder for video parent item. Extends [HeaderParentContentViewHolder] and additionally
 * displays a resume button and progress bar when resume information is available.
 */
class VideoParentViewHolder(
    private val binding: ItemHeaderParentContentBinding,
    private val itemClickListener: ItemClickListener?,
    private val videoParentViewModel: VideoParentViewModel,
    private val themeProvider: ThemeHost,
    private val onShowMoreDescriptionTextViewListener: View.OnClickListener?
) : HeaderParentContentViewHolder(
    binding,
    itemClickListener,
    themeProvider,
    onShowMoreDescriptionTextViewListener
) {
    /**
     * Anything other than a ParentContentUiModel is bound to the header as null, and setContent is
     * skipped.
     */
    override fun bind(data: Any?, position: Int) {
        // The safe cast yields null for any other type instead of throwing.
        val parentContent = data as? ParentContentUiModel
        // Runs before the null check, so the superclass header binding also happens for a null
        // item.
        bindHeader(parentContent)
        parentContent?.let { parent ->
            val sponsorsConfig = SponsorsConfiguration(
                parent.sponsors,
                itemClickListener
            )
            // The click below sends only the slug and source content id, typed as an episode by
            // ordinal. Title, subtitle and ids are passed as empty strings.
            binding.mediaHeaderView.setContent {
                themeProvider.ProvideContent {
                    Column {
                        // Called first inside the Column so the resume view is laid out below the
                        // header.
                        parentContentHeader(
                            parent, sponsorsConfig, onShowMoreDescriptionTextViewListener, true
                        )
                        // The state flow's value is read here, so every emission recomposes this
                        // column. Collection pauses while the lifecycle is below STARTED.
                        val resumeState = videoParentViewModel.state.collectAsStateWithLifecycle().value
                        // Non-null state shows the resume view; null removes it. Aligning it
                        // horizontally in the Column, together with its own width cap, centers the
                        // button when the column is wider than that cap.
                        resumeState?.let { state ->
                            VideoParentResumeView(
                                state = state,
                                onClick = {
                                    itemClickListener?.onItemClick(
                                        ItemType.Episode.ordinal,
                                        MultiContentData(
                                            title = "",
                                            subTitle = "",
                                            slug = state.slug,
                                            id = "", idQobuz = "",
                                            sourceContentId = state.sourceContentId
                                        )
                                    )
                                },
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(R.dimen.spacing),
                                        top = dimensionResource(R.dimen.large_spacing),
                                        end = dimensionResource(R.dimen.spacing)
                                    )
                                    .align(Alignment.CenterHorizontally)
                            )
                        }
                    }
                }
            }
        }
    }
}
