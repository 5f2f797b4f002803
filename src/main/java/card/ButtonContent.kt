/*
 * Fills the inside of a card button: a download card shows only a download-arrow icon, and any
 * other card shows its title text in a live or regular card style, followed by a live icon with a
 * small start gap for live content only. It runs under the caller's composer and returns early
 * when skipping is allowed. Each branch sits in its own replaceable group, so switching between
 * them does not mix their slots.
 */
package card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope as f0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle as i0_2
import com.sydarix.tvaplus.R
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

internal fun ButtonContent(
    isDownload: Boolean,
    isLiveContent: Boolean,
    dirty: Int,
    title: String,
    button: f0_2,
    composer: r_2?,
    changed: Int,
) {
    val group = composer!!
    // Skips only when bit 4 of changed is set, bits 0 and 6 are clear and the composer allows
    // skipping; bits outside 0x51 are ignored.
    if (changed and 0x51 == 16 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                -1060830456, changed, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core.<anonymous>.<anonymous> (Card04.kt:191)"
            )
        }
        if (isDownload) {
            group.startReplaceableGroup(-246816477)
            group.call { Image(
                painterResource(R.drawable.ic_baseline_arrow_circle_down),
                null,
            ) }
            group.endReplaceableGroup()
        } else {
            group.startReplaceableGroup(-246816275)
            // dirty is RenderCard04's flag word, where isLiveContent sits in bits 16 to 18.
            // Shifting right by 15 and masking with 0xe moves that slot to bits 1 to 3, the
            // first-argument slot that getCardStyle receives.
            val style: i0_2 = getCardStyle(isLiveContent, group, dirty shr 15 and 0xe)
            val iconRes: Int? = liveIconRes(isLiveContent)
            val textColor = group.call { colorResource(R.color.card_four_text_color) }
            group.call { Text(
                title,
                color = textColor,
                style = style,
            ) }
            // liveIconRes returns null for non-live content, so only live cards get this icon.
            if (iconRes != null) {
                group.call { Image(
                    painterResource(iconRes),
                    null,
                    Modifier.padding(
                        start = dimensionResource(R.dimen.small_spacing),
                    ),
                ) }
            }
            group.endReplaceableGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
