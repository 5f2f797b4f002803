/*
 * Binds one parent-content header row. bind casts the data to ParentContentUiModel and sets the
 * root background through bindHeader. It then renders the header in the Compose media view, inside
 * the theme, with a sponsors configuration built from the model's sponsors and the navigator. The
 * three nested lists and the ad view are exposed so the owning adapter can attach their adapters
 * before bind and detach them on recycle.
 */
package app.parentcontent

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.generalInfo.parentContentHeader
import app.navigation3.ItemClickListener
import app.sponsors.SponsorsConfiguration
import app.typography.ThemeHost
import app.ui.binding2.ItemHeaderParentContentBinding
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.ad.AdView

open class HeaderParentContentViewHolder(
    private val binding: ItemHeaderParentContentBinding,
    private val navigator: ItemClickListener?,
    private val themeProvider: ThemeHost,
    private val onShowMoreDescriptionTextViewListener: View.OnClickListener?
) : BaseViewHolder(binding.rootLayout) {

    /**
     * Exposed so the owning adapter can set the layout managers, adapters and visibility of these
     * views before calling bind.
     */
    val seasonsRecyclerView: RecyclerView = binding.seasonsRecyclerView
    val seasonEpisodesRecyclerView: RecyclerView = binding.seasonEpisodesRecyclerView
    val relatedRecyclerView: RecyclerView = binding.relatedContentsRecyclerView
    val adView: AdView = binding.adView

    /**
     * Data that is not a ParentContentUiModel binds nothing, so the header and background keep
     * whatever the previous bind set.
     */
    override fun bind(data: Any?, position: Int) {
        val item = data as? ParentContentUiModel
        bindHeader(item)
        item?.let { model ->
            val config = SponsorsConfiguration(model.sponsors, navigator)
            // setContent replaces the previous composition, so each bind redraws the header from
            // the new model.
            binding.mediaHeaderView.setContent {
                themeProvider.ProvideContent {
                    Column {
                        parentContentHeader(
                            state = model,
                            sponsorsConfiguration = config,
                            onClickListener = onShowMoreDescriptionTextViewListener,
                        )
                    }
                }
            }
        }
    }

    /**
     * backgroundColor is a color resource id, resolved against the root layout's context. A null
     * item leaves the background unchanged.
     */
    fun bindHeader(item: ParentContentUiModel?) {
        item?.let {
            binding.apply {
                rootLayout.apply {
                    setBackgroundColor(ContextCompat.getColor(context, item.backgroundColor))
                }
            }
        }
    }

    /**
     * Nulling each adapter detaches it from this holder's list, so the adapter instances the owner
     * reuses across binds are not held by a recycled view.
     */
    fun clearAdapters() {
        relatedRecyclerView.adapter = null
        seasonEpisodesRecyclerView.adapter = null
        seasonsRecyclerView.adapter = null
    }
}
