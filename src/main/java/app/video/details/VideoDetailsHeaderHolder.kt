/*
 * Fills the video details header views from a VideoDetailsModel and hides each piece whose data is
 * missing. bind casts the item and then calls one helper per view, so a null or wrong-typed item
 * passes null to all of them. Each helper sets its view's text or visibility on every call, which
 * overwrites what a recycled holder showed before. bindGeneralInformation runs last because it
 * decides the section's visibility from whether any child is still visible after the other helpers
 * ran.
 */
package app.video.details

import androidx.core.view.isVisible
import annotations.Keep2
import app.ui.binding2.VideoDetailsHeaderBinding
import app.util3.buildSizedImageUrl
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.loadResourceImage
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.qub.toolbox.calculateRatioSize
import com.sydarix.qub.toolbox.hasVisibleChild
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.setTextOrHide
import com.sydarix.tvaplus.R
import app.json2.letIfNotBlank
import genre.GenreChipView
import rating.getParentalRatingIcon

@Keep2
class VideoDetailsHeaderHolder(private val binding: VideoDetailsHeaderBinding) : BaseViewHolder(binding.root) {
    private val ratingImage = binding.videoDetailsRatingImage
    private val releaseDateView = binding.videoDetailsReleaseDate
    private val durationView = binding.videoDetailsDuration
    private val sourceImage = binding.videoDetailSource
    private val titleView = binding.videoDetailsTitle
    private val nameView = binding.videoDetailsName
    private val availabilityView = binding.videoDetailsAvailability
    private val genreLayout = binding.genreLayout
    private val descriptionView = binding.descriptionView
    private val generalInformationSection = binding.generalInformationSection

    /**
     * Exposed so the adapter can attach the description click listener when the holder is created.
     */
    fun getDescriptionView() = descriptionView

    override fun bind(item: Any?, position: Int) {
        val model = item as? VideoDetailsModel
        bindTitle(model?.title)
        bindName(model?.videoParentTitle)
        bindAvailability(model?.expirationDate)
        bindDescription(model?.description)
        bindDuration(model?.formatDuration)
        bindReleaseDate(model?.activationDate)
        bindRating(model?.parentalRating)
        bindSourceImage(model?.channelLogoUrl)
        bindGenres(model?.genres)
        bindGeneralInformation()
    }

    private fun bindReleaseDate(date: String?) {
        // Unlike the title and name, a missing date gives empty text while the view stays visible.
        // bindDuration treats a missing duration the same way.
        releaseDateView.text = date?.formatGmtDate().orEmpty()
    }

    private fun bindGenres(genres: List<String>?) {
        // Clearing first is needed because a recycled holder would otherwise keep the previous
        // item's chips and append the new ones after them.
        genreLayout.removeAllViews()
        genres?.forEach {
            val genreView = GenreChipView(binding.root.context)
            genreView.text = it
            genreLayout.addView(genreView)
        }
        // For example, null or an empty list hides the layout, while a list with one genre shows
        // one chip.
        genreLayout.isVisible = !genres.isNullOrEmpty()
    }

    private fun bindDescription(description: String?) {
        // A null description keeps the old text, but the next line hides the view, just as it does
        // for blank text.
        description?.let { descriptionView.setDescription(it) }
        descriptionView.isVisible = description?.isNotBlank() ?: false
    }

    private fun bindDuration(durationText: String?) {
        durationView.text = durationText.orEmpty()
    }

    private fun bindAvailability(date: String?) {
        val text = date?.formatGmtDate()
        // Text is set only when the formatted date is not blank. Otherwise the view is hidden, so
        // a recycled row never shows the previous date.
        text?.letIfNotBlank {
            availabilityView.text = binding.root.context.getString(R.string.available_until, it)
        }
        availabilityView.isVisible = text?.isNotBlank() ?: false
    }

    private fun bindRating(rating: String?) {
        val ratingResourceId = rating?.let { getParentalRatingIcon(it) }
        ratingResourceId?.let { loadResourceImage(ratingImage, resourceId = it) }
        // The image is shown only when a non-null rating produced a non-null resource id.
        ratingImage.isVisible = ratingResourceId != null
    }

    private fun bindSourceImage(url: String?) {
        if (!url.isNullOrBlank()) {
            val context = binding.root.context
            // The section width dimension goes through calculateRatioSize, and the result sizes
            // the requested image URL. The video placeholder is passed to loadImage along with
            // that URL.
            val imageWidth =
                calculateRatioSize(context, binding.root.context.resources.getDimension(R.dimen.video_details_general_information_section_width))
            loadImage(sourceImage, R.drawable.placeholder_video, buildSizedImageUrl(url, imageWidth))
            sourceImage.isVisible = true
        } else {
            sourceImage.isVisible = false
        }
    }

    private fun bindTitle(title: String?) {
        titleView.setTextOrHide(title)
    }

    private fun bindName(name: String?) {
        nameView.setTextOrHide(name)
    }

    private fun bindGeneralInformation() {
        // This depends on the earlier helpers having already set each child's visibility for the
        // current item.
        generalInformationSection.isVisible = generalInformationSection.hasVisibleChild()
    }
}
