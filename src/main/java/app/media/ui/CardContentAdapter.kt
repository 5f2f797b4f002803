/*
 * Gives card adapters three binding steps for a CardTwoViewHolder: a displayable tag, an image and
 * an exclusivity flag. The image step sizes its request from a width fixed once per adapter from
 * the context's resources and scaled per call by a dimension ratio. The permission step asks the
 * optional checker about the content's permission groups.
 */
package app.media.ui

import android.content.Context
import android.widget.ImageView
import app.content.model.getImageUrl
import app.paging.LoadStateListener
import app.permission.PermissionGroupChecker
import app.ui.cardtwo.CardTwoViewHolder
import app.util3.buildSizedImageUrl
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.gallaNia.DimensionRatio
import com.sydarix.tvaplus.R
import androidx.annotation.Keep as Keep2
import androidx.annotation.DrawableRes as ResId

/**
 * Base adapter with binding helpers for [CardTwoViewHolder].
 */
@Keep2
abstract class CardContentAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    private val permissionService: PermissionGroupChecker?,
) :
    ContentAdapter(context, loadStateListener) {
    /**
     * Turns the card_two_image_height dimension from pixels back into dp by dividing by density,
     * then triples it; for example, 240px at density 2 gives 120 × 3 = 360. With a null context
     * both sides are 0, the division gives NaN, and toInt() turns that into 0.
     */
    private val cardImageWidth: Int = (
        (context?.resources?.getDimension(R.dimen.card_two_image_height) ?: 0F) /
            (
                context?.resources?.displayMetrics?.density
                    ?: 0f
                ) * 3
        ).toInt()

    fun bindContent(holder: CardTwoViewHolder, content: ContentDto) {
        holder.bindDisplayableTag(content)
    }

    fun bindImage(
        imageView: ImageView,
        @ResId placeholder: Int,
        images: List<RatioImageDto>?,
        aspectRatioIdentifier: AspectRatioIdentifier = AspectRatioIdentifier.ORIGINAL,
        dimensionRatio: DimensionRatio = DimensionRatio.RATIO_1_1,
    ) {
        // Truncated toward zero after scaling, so a ratio value of 1.5 on a width of 360 requests
        // 540.
        val authorisedImageWidth = (cardImageWidth * dimensionRatio.ratioValue).toInt()
        loadImageWithDefaults(
            imageView,
            placeholder,
            buildSizedImageUrl(getImageUrl(images, aspectRatioIdentifier), authorisedImageWidth),
        )
    }

    fun bindPermissions(holder: CardTwoViewHolder, content: ContentDto) {
        // A missing checker counts as no access, so the card is never marked exclusive.
        val hasExclusivePermissions = permissionService?.hasPermissionGroups(content.permissionGroups) ?: false
        holder.setExclusivity(hasExclusivePermissions)
    }
}
