/*
 * Builds an audio-show detail screen on top of BaseParentContentFragment: each read of the title,
 * content id and analytics data reparses the navigation arguments through
 * TelraFenFragmentArgs.fromBundle. The fragment uses the AudioShowViewModel from Koin and sets its
 * family type, item type, related-content and season-selector flags to fixed values.
 * onDescriptionClick opens a DescriptionDialogFragment built from the view model's current parent
 * content.
 */
package com.sydarix.qub.toolbox.audio.show

import clicklisteners.SwitchClickListener
import android.view.View
import audioshow.AudioShowViewModel
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.navigation.ItemType
import app.ui.description.DescriptionDialogFragment
import app.lifecycle2.BaseParentContentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelraFenFragment : BaseParentContentFragment<AudioShowDto>() {

    /**
     * Koin creates the view model lazily, on first access, and scopes it to this fragment.
     */
    private val audioShowViewModel by viewModel<AudioShowViewModel>()

    override val viewModel: AudioShowViewModel get() = audioShowViewModel

    /**
     * Nothing here reassigns it, so getMultiContentType keeps returning the audio-show details
     * key.
     */
    private var contentKey: String? = MultiContentTypeEnum.AUDIO_SHOW_DETAILS.value

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.RADIO

    override val isRelatedContentsEnabled: Boolean = false

    override val itemType: ItemType
        get() = ItemType.AudioSeason

    override val isSeasonSelectorVisible: Boolean
        get() = true

    // Created once and handed out on every request
    private val descriptionClickListener: View.OnClickListener = SwitchClickListener(this, 8)

    override val title2: String get() {
        // Absent arguments give an empty title, but a bundle without slug, telraFenTitle or
        // analyticsDto makes fromBundle throw IllegalArgumentException.
        return arguments?.let { TelraFenFragmentArgs.fromBundle(it).telraFenTitle } ?: ""
    }

    override val contentId2: String get() {
        // The slug is the content id, under the same empty-string and throwing rules as title2.
        return arguments?.let { TelraFenFragmentArgs.fromBundle(it).slug } ?: ""
    }

    override val analyticsDto: AnalyticsDto? get() {
        // This is null only when arguments are absent, because fromBundle throws rather than
        // return a null analyticsDto.
        return arguments?.let { TelraFenFragmentArgs.fromBundle(it).analyticsDto }
    }

    override fun getMultiContentType(): String? = contentKey

    override val clickListener: View.OnClickListener get() = descriptionClickListener

    /**
     * This class is reached only through onDescriptionClick, which builds a new instance on each
     * call.
     */
    private class DescriptionClickListener(private val audioShowFragment: TelraFenFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            showDescriptionDialog(audioShowFragment, view)
        }

        private fun showDescriptionDialog(
            fragment: TelraFenFragment,
            view: View?,
        ) {
            // Both fields are null when parentContentLiveData has no value yet; the dialog still
            // opens.
            DescriptionDialogFragment.newInstance(
                fragment.viewModel.parentContentLiveData.value?.title,
                fragment.viewModel.parentContentLiveData.value?.description,
                null, null, null
            )
                .show(fragment.parentFragmentManager, "DescriptionDialogFragment")
        }
    }

    companion object {
        @JvmStatic
        fun onDescriptionClick(fragment: TelraFenFragment, view: View) = DescriptionClickListener(fragment).onClick(view)
    }
}
