package card

import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.j0_2
import androidx.compose.ui.text.i0_2
import com.sydarix.tvaplus.R
import q2.h_2
import q2.l_2
import q2.r_2
import q2.t_2

/**
 * Fills the button. A download card shows only the download icon. Any other card shows the title
 * in the live or regular style, and live content adds the live icon after it.
 */
@h_2
@l_2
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
    if (changed and 0x51 == 16 && group.k()) {
        group.G()
    } else {
        if (t_2.I()) {
            t_2.T(
                -1060830456, changed, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core.<anonymous>.<anonymous> (Card04.kt:191)"
            )
        }
        if (isDownload) {
            group.y(-246816477)
            b2.r_2.a(
                w3.e_2.d(R.drawable.ic_baseline_arrow_circle_down, group, 0),
                null,
                null,
                null,
                null,
                0f,
                null,
                group,
                56,
                124,
            )
            group.N()
        } else {
            group.y(-246816275)
            // dirty holds RenderCard04's flags. shr 15 and 0xe brings isLiveContent's slot 5 (bits
            // 15-17) down to the low slot that getCardStyle expects.
            val style: i0_2 = getCardStyle(isLiveContent, group, dirty shr 15 and 0xe)
            val iconRes: Int? = liveIconRes(isLiveContent)
            val textColor = w3.b_2.a(R.color.card_four_text_color, group, 0)
            // dirty and 0xe passes title's slot 0 through unchanged.
            j0_2.b(
                title,
                null,
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                group,
                dirty and 0xe,
                0,
                65530,
            )
            if (iconRes != null) {
                b2.r_2.a(
                    w3.e_2.d(iconRes, group, 0),
                    null,
                    v_2.l(
                        androidx.compose.ui.e_2.a_5,
                        w3.f_2.b(R.dimen.small_spacing, group, 0),
                        0f,
                        0f,
                        0f,
                        14,
                        null,
                    ),
                    null,
                    null,
                    0f,
                    null,
                    group,
                    56,
                    120,
                )
            }
            group.N()
        }
        if (t_2.I()) {
            t_2.S()
        }
    }
}
