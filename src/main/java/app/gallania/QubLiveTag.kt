/*
 * Draws a small rounded card that shows the live-video label in upper case, with colours, text
 * style and elevation read from resources unless the caller overrides them. The enum argument
 * decides the icon: one value puts a live-video image before the text, another puts a tinted image
 * after it, and any other value shows the text alone.
 */
package app.gallania

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.typography.QubThemeProviderConstants

import com.sydarix.qub.toolbox.gallaNia.compose.ShowDirectIconsEnum
import com.sydarix.tvaplus.R

@Composable
fun QubLiveTag(
    modifier: Modifier = Modifier,
    backgroundColorRes: Int = R.color.video_live_label_background,
    textStyle: TextStyle = QubThemeProviderConstants.typography.labelSmall,
    textColorRes: Int = R.color.video_live_text_color,
    directIcons: ShowDirectIconsEnum = ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON,
    hasElevation: Boolean = false,
) {
    // With hasElevation false the card is drawn flat at 0.dp, so the default tag casts no shadow;
    // the elevation dimension is only read when a shadow is requested.
    val elevation = if (hasElevation) { dimensionResource(R.dimen.direct_tag_elevation) }else{ 0.dp }

    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.big_radius)),
        colors = CardDefaults.cardColors(containerColor = colorResource(backgroundColorRes)),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.six_dp_spacing),
                vertical = dimensionResource(R.dimen.very_small_spacing)
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading icon has no tint, so it keeps the drawable's own colours, and no content
            // description, so accessibility services read only the label text.
            if (directIcons == ShowDirectIconsEnum.SHOW_LIVE_VIDEO_ICON) {
                Image(
                    painter = painterResource(R.drawable.ic_live_video),
                    contentDescription = null,
                )
            }
            // The string is upper-cased at runtime, so the resource can stay in normal case. The
            // start padding is applied even when no leading icon is drawn.
            Text(
                text = stringResource(R.string.video_live_label).uppercase(),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.extra_small_spacing)),
                color = colorResource(textColorRes),
                style = textStyle,
            )
            // The trailing icon is tinted with the text colour, so both change together when
            // textColorRes is overridden.
            if (directIcons == ShowDirectIconsEnum.SHOW_IN_DIRECT_ICON){
                Image(
                    painter = painterResource(R.drawable.ic_en_direct_12dp),
                    contentDescription = null,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.six_dp_spacing)),
                    colorFilter = ColorFilter.tint(colorResource(textColorRes)),
                )
            }
        }
    }
}
