/*
 * Renders a circular image card that can be elevated and can have a gradient border, loads its
 * picture asynchronously and reports taps. The image source is either the caller's model or a URL
 * built from imageUrl and size. The gradient flag picks the border brush. One elevated-or-default
 * decision drives both the outer shadow and the card's own elevation. The card container is
 * transparent, so only the clipped image, the border and the shadow show.
 */
package app.carousel.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sydarix.tvaplus.R
import app.util3.buildSizedImageUrl as getLogoUrl

@Composable
fun RoundedImageView(
    model: Any? = null,
    imageUrl: String,
    @DrawableRes placeholderRes: Int,
    size: Int,
    elevated: Boolean?,
    defaultElevated: Boolean,
    gradient: Boolean,
    modifier: Modifier = Modifier,
    startColorRes: Int = R.color.rounded_image_gradient_start_color,
    endColorRes: Int = R.color.rounded_image_gradient_end_color,
    gradientOffset: Dp = dimensionResource(R.dimen.extra_small_spacing),
    onClick: () -> Unit,
) {
    val startColor = colorResource(startColorRes)
    val endColor = colorResource(endColorRes)
    val transparentColorRes = R.color.transparent
    val transparentColor = colorResource(transparentColorRes)
    // A non-null model is used as is, so imageUrl and size matter only when model is null.
    val model = model ?: getLogoUrl(imageUrl, size)
    // Remembered without keys, so the brush built from the first composition's colors is kept
    // across recompositions.
    val gradientColor = remember {
        Brush.linearGradient(listOf(startColor, endColor))
    }
    // Two identical transparent stops give a brush that paints nothing, which serves as the border
    // when there is no gradient.
    val backgroundColor = remember {
        Brush.linearGradient(listOf(transparentColor, transparentColor))
    }
    // Without a gradient the border is drawn transparent and with the default shape
    val imageModifier = (if (gradient)
        modifier
            .border(BorderStroke(gradientOffset, gradientColor), CircleShape)
    else modifier
            .border(BorderStroke(gradientOffset, backgroundColor)))
    // A null elevated falls back to defaultElevated, and the same expression picks the shadow
    // below, so card elevation and shadow switch together.
    val containerElevationDimen =
        if (elevated ?: defaultElevated) dimensionResource(R.dimen.card_elevation) else 0.dp
    ElevatedCard(
        modifier = if (elevated ?: defaultElevated) imageModifier.shadow(
            dimensionResource(R.dimen.high_elevation),
            CircleShape,
            ambientColor = colorResource(R.color.semi_transparent_white),
        ) else imageModifier.shadow(
            0.dp,
            CircleShape,
            ambientColor = colorResource(R.color.transparent),
        ),
        shape = CircleShape,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = containerElevationDimen),
        colors = CardDefaults.cardColors(
            containerColor = transparentColor,
        )
    ) {
        // The click target is the clipped image that fills the card. The placeholder painter shows
        // until the model loads, and Crop fills the circle without letterboxing.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .clickable(onClick = onClick),
            placeholder = painterResource(placeholderRes),
            contentScale = ContentScale.Crop,
        )
    }
}
