/*
 * Draws a sponsors block from a SponsorsConfiguration. The title is read from a SponsorsViewModel
 * that Koin resolves, not from the configuration. The logos come from the configuration's sponsor
 * list. The logo list is built once as a composable lambda and then placed either beside the title
 * in one Row or below it in a Column, depending on the configuration's flag.
 */
package app.sponsors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.gallania.qubAsyncImage
import com.sydarix.tvaplus.R
import org.koin.androidx.compose.koinViewModel

/**
 * The sponsors of a page: the configured sponsors title, then each sponsor's logo (on the title's
 * line when the configuration asks for it). A logo hands its sponsor to the configuration's
 * navigator.
 */
@Composable
fun SponsorsComposable(configuration: SponsorsConfiguration, modifier: Modifier = Modifier) {
    // A null title shows as empty text in both layouts below.
    val title = koinViewModel<SponsorsViewModel>().title
    // Kept as a lambda so the same logos can be emitted inside either layout branch. A null
    // sponsor list draws no logos. A sponsor with no item type reports ordinal 0 on click, and
    // with no navigator a click does nothing.
    val logos = @Composable {
        configuration.sponsors.orEmpty().forEach { sponsor ->
            qubAsyncImage(
                imageUrl = sponsor.imageUrlWithSize.orEmpty(),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.more_menu_icon_size))
                    .clickable { configuration.navigator?.onItemClick(sponsor.itemType?.ordinal ?: 0, sponsor) },
                placeholderResId = sponsor.placeholderImage,
            )
        }
    }
    // With the flag set, the spacing applies between every child of the row, the title included,
    // and all are centred vertically. Otherwise only the logos share the spaced row under the
    // title.
    if (configuration.isDisplayTitleAndSponsorOnTheSameLine) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing)), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title.orEmpty())
            logos()
        }
    } else {
        Column(modifier) {
            Text(text = title.orEmpty())
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing))) { logos() }
        }
    }
}
