package card

import android.view.MotionEvent
import androidx.compose.foundation.layout.i0_2
import androidx.compose.material3.v_2
import androidx.compose.ui.input.pointer.h0_2
import androidx.compose.ui.platform.z_2
import com.sydarix.tvaplus.R
import graphicscompat.f0_2
import app.content.StepDataCallback
import app.cardstate.CardUiState
import q2.a0_2
import q2.h_2
import q2.k3_2
import q2.l_2
import q2.p2_2
import q2.r_2
import q2.t1_2
import q2.t_2
import app.typography.ThemeProvider
import app.multicontent.card.OnPositionSelectedListener

/**
 * Shows a card from plain values. Bit k of default marks parameter k as omitted. An omitted
 * padding flag becomes false and an omitted origin system becomes null. Each parameter owns a
 * 3-bit slot in changed and dirty, in declaration order: title is slot 0 (bits 0-2) and onClick is
 * slot 5 (bits 15-17).
 */
@h_2
@l_2
public fun Card04(
    title: String,
    isDimmed: Boolean,
    isMuted: Boolean,
    shouldAddPadding: Boolean,
    originSystem: String?,
    onClick: () -> Unit,
    composer: r_2?,
    changed: Int,
    default: Int,
) {
    var dirty: Int = changed
    val group = composer!!.j(1932558444)
    // An omitted title forces slot 0 to 6. Otherwise, if the caller left the slot at 0, it becomes
    // 4 or 2 depending on group.O(title).
    if (default and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (group.O(title)) 4 else 2) or changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.a(isDimmed)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.a(isMuted)) 256 else 128)
    }
    val paddingDefault = default and 8
    var addPadding = shouldAddPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.a(shouldAddPadding)) 2048 else 1024)
    }
    val systemDefault = default and 0x10
    var system = originSystem
    if (systemDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.O(originSystem)) 16384 else 8192)
    }
    if (default and 0x20 != 0) {
        dirty = dirty or 196608
    } else if (changed and 0x70000 == 0) {
        dirty = dirty or (if (group.B(onClick)) 131072 else 65536)
    }
    // 74898 is 0x12492, which puts 2 in each of the six slots kept by the mask 0x5b6db. group.G()
    // runs instead of the body only when every slot reads exactly 2 and group.k() holds.
    if (dirty and 0x5b6db == 74898 && group.k()) {
        group.G()
    } else {
        // Defaults are resolved only on this path. The lambda below passes the resolved values
        // back, but default goes back unchanged, so the next call resolves them again.
        if (paddingDefault != 0) {
            addPadding = false
        }
        if (systemDefault != 0) {
            system = null
        }
        if (t_2.I()) {
            t_2.T(
                1932558444, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04 (Card04.kt:53)"
            )
        }
        val downloadLabel = group.J(z_2.g()).getString(R.string.search_filter_download)
        // A download card is recognised by its title alone: it must equal the localised download
        // filter label. Changing that string changes which cards show the download icon instead of
        // text.
        val isDownload = title == downloadLabel
        // Only these two exact origin system strings count as live. Null or any other value gives
        // the regular style with no live icon.
        val isLiveContent = system == "TVA_DIRECT" || system == "QUB_RADIO_DIRECT"
        // Dimmed cards draw at half opacity, but a muted card is never dimmed. The last argument
        // keeps title's slot 0 and shifts onClick's slot 5 up by 3, into RenderCard04's slot 6
        // (0x70000 shl 3 = 0x380000). The other slots are checked again inside.
        RenderCard04(
            title,
            if (isDimmed && !isMuted) 0.5f else 1.0f,
            minButtonWidthRes(isDownload),
            if (addPadding) R.dimen.spacing else R.dimen.no_padding,
            isDownload,
            isLiveContent,
            onClick,
            group,
            (dirty and 0xe) or ((dirty shl 3) and 0x380000),
        )
        if (t_2.I()) {
            t_2.S()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.m()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            Card04(title, isDimmed, isMuted, addPadding, system, onClick, nextComposer, p2_2.a(changed or 1), default)
        }
    }
}

/**
 * Shows a card from a row's UI state. Clicking a link row sends its step data to the step
 * callback. Clicking any other row reports rowIndex to the listener. If the receiver is null, the
 * click does nothing.
 */
@h_2
@l_2
public fun Card04WithState(
    state: CardUiState.CardFourItemUiState,
    rowIndex: Int,
    selectedRowIndex: Int,
    listener: OnPositionSelectedListener?,
    stepCallback: StepDataCallback?,
    composer: r_2?,
    changed: Int,
    default: Int,
) {
    var dirty: Int = changed
    val group = composer!!.j(1290191050)
    if (default and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (group.O(state)) 4 else 2) or changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.d(rowIndex)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.d(selectedRowIndex)) 256 else 128)
    }
    val listenerDefault = default and 8
    var positionListener = listener
    if (listenerDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.O(listener)) 2048 else 1024)
    }
    val callbackDefault = default and 0x10
    var currentStepCallback = stepCallback
    if (callbackDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.O(stepCallback)) 16384 else 8192)
    }
    // 9362 is 0x2492, which puts 2 in each of the five parameter slots.
    if (dirty and 0xb6db == 9362 && group.k()) {
        group.G()
    } else {
        if (listenerDefault != 0) {
            positionListener = null
        }
        if (callbackDefault != 0) {
            currentStepCallback = null
        }
        if (t_2.I()) {
            t_2.T(
                1290191050, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04 (Card04.kt:86)"
            )
        }
        val buttonWidthRes = minButtonWidthRes(state.isDownload)
        group.y(-1995381507)
        // A nonzero titleRes is a format string filled with state.title. Zero means state.title is
        // shown as it is.
        val label = if (state.titleRes != 0) {
            group.J(z_2.g()).getString(state.titleRes, state.title)
        } else {
            state.title
        }
        group.N()
        // Throws NullPointerException if the chosen label is null.
        val text = label!!
        // Links always stay at full opacity. Other rows are dimmed unless they are the selected
        // row.
        val alpha = if (!state.isLink && rowIndex != selectedRowIndex) 0.5f else 1.0f
        val onClick: () -> Unit = if (state.isLink) {
            { currentStepCallback?.accept(state.stepData) }
        } else {
            { positionListener?.onPositionSelected(rowIndex) }
        }
        // Passing 0 makes RenderCard04 check every slot itself. These cards never get padding.
        RenderCard04(
            text,
            alpha,
            buttonWidthRes,
            R.dimen.no_padding,
            state.isDownload,
            state.isLiveContent,
            onClick,
            group,
            0,
        )
        if (t_2.I()) {
            t_2.S()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.m()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            Card04WithState(
                state, rowIndex, selectedRowIndex, positionListener, currentStepCallback, nextComposer,
                p2_2.a(changed or 1), default
            )
        }
    }
}

/**
 * Draws the card as a button that is tinted while pressed. The seven parameters take slots 0-6 of
 * changed, from title up to onClick.
 */
@h_2
@l_2
private fun RenderCard04(
    title: String,
    dimmed: Float,
    @h1.q_2 buttonWidthRes: Int,
    @h1.q_2 paddingRes: Int,
    isDownload: Boolean,
    isLiveContent: Boolean,
    onClick: () -> Unit,
    composer: r_2?,
    changed: Int,
) {
    var dirty: Int = changed
    val group = composer!!.j(1013183928)
    if (changed and 0xe == 0) {
        dirty = (if (group.O(title)) 4 else 2) or changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.b(dimmed)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.d(buttonWidthRes)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.d(paddingRes)) 2048 else 1024)
    }
    if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.a(isDownload)) 16384 else 8192)
    }
    if (changed and 0x70000 == 0) {
        dirty = dirty or (if (group.a(isLiveContent)) 131072 else 65536)
    }
    if (changed and 0x380000 == 0) {
        dirty = dirty or (if (group.B(onClick)) 1048576 else 524288)
    }
    // 599186 is 0x92492, which puts 2 in all seven slots kept by the mask 0x2db6db.
    if (dirty and 0x2db6db == 599186 && group.k()) {
        group.G()
    } else {
        if (t_2.I()) {
            t_2.T(
                1013183928, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core (Card04.kt:146)"
            )
        }
        // Remembered pressed flag, driven by the touch listener below.
        group.y(-492369756)
        // The flag is created, starting at false, only while the slot still holds r_2.a.a(). Later
        // passes reuse the stored flag, so the pressed state persists.
        var remembered = group.z()
        if (remembered == r_2.a.a()) {
            remembered = k3_2.g(false, null, 2, null)
            group.s(remembered)
        }
        group.N()
        val pressedState = remembered as t1_2<Boolean>
        val background = w3.b_2.a(R.color.card_four_background, group, 0)
        group.y(1656432674)
        // While pressed, the container colour combines the light translucent white with the card
        // background. Otherwise the background is used alone.
        val containerColor = if (isPressed(pressedState)) {
            f0_2.f(w3.b_2.a(R.color.light_transparent_white, group, 0), background)
        } else {
            background
        }
        group.N()
        // The lambdas below use this to forward the slots for paddingRes and buttonWidthRes.
        val dirtyFlags = dirty
        a0_2.a(
            arrayOf(v_2.b().c(false)),
            x2.c_2.b(group, -2109196040, true, @h_2 @l_2 { content: r_2, contentChanged: Int ->
                if (contentChanged and 0xb == 2 && content.k()) {
                    content.G()
                } else {
                    if (t_2.I()) {
                        t_2.T(
                            -2109196040, contentChanged, -1,
                            "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core.<anonymous> (Card04.kt:158)"
                        )
                    }
                    val colors = androidx.compose.material3.c_2.a.a(
                        containerColor, 0L, 0L, 0L, content, androidx.compose.material3.c_2.o shl 12, 14
                    )
                    val shape = k2.g_2.c(w3.f_2.b(R.dimen.corner_small_size, content, 0))
                    val contentPadding = androidx.compose.foundation.layout.v_2.c(
                        w3.f_2.b(R.dimen.multi_content_button_padding, content, 0), 0f, 2, null
                    )
                    val modifierCompanion = androidx.compose.ui.e_2.a_5
                    content.y(511388516)
                    // The listener is rebuilt whenever the flag or onClick changes, so it never
                    // keeps calling an old onClick.
                    val inputsChanged = content.O(pressedState) or content.O(onClick)
                    var touchHandler = content.z()
                    if (inputsChanged || touchHandler == r_2.a.a()) {
                        touchHandler = PressTouchListener(onClick, pressedState)
                        content.s(touchHandler)
                    }
                    content.N()
                    // shr 9 and 0xe moves paddingRes's slot 3 down to the low bits; for example,
                    // 2048 becomes 4. shr 6 does the same for buttonWidthRes in slot 2.
                    val modifier = i0_2.n(
                        androidx.compose.foundation.layout.v_2.k(
                            d3.a_2.a(
                                h0_2.c(modifierCompanion, null, touchHandler as (MotionEvent) -> Boolean, 1, null),
                                dimmed
                            ),
                            w3.f_2.b(R.dimen.small_spacing, content, 0),
                            w3.f_2.b(R.dimen.extra_small_spacing, content, 0),
                            w3.f_2.b(R.dimen.small_spacing, content, 0),
                            w3.f_2.b(paddingRes, content, dirtyFlags shr 9 and 0xe)
                        ),
                        w3.f_2.b(buttonWidthRes, content, dirtyFlags shr 6 and 0xe),
                        w3.f_2.b(R.dimen.multi_content_button_min_height, content, 0),
                        0f,
                        0f,
                        12,
                        null,
                    )
                    // Clicks are delivered by the touch listener, so the button's own click does nothing.
                    androidx.compose.material3.e_2.a(
                        NoOpAction,
                        modifier,
                        false,
                        shape,
                        colors,
                        null,
                        null,
                        contentPadding,
                        null,
                        x2.c_2.b(content, -1060830456, true, @h_2 @l_2 { button: androidx.compose.foundation.layout.f0_2, buttonComposer: r_2, buttonChanged: Int ->
                            ButtonContent(isDownload, isLiveContent, dirtyFlags, title, button, buttonComposer, buttonChanged)
                        }),
                        content,
                        805306374,
                        356,
                    )
                    if (t_2.I()) {
                        t_2.S()
                    }
                }
            }),
            group,
            56,
        )
        if (t_2.I()) {
            t_2.S()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.m()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            RenderCard04(
                title, dimmed, buttonWidthRes, paddingRes, isDownload, isLiveContent, onClick, nextComposer,
                p2_2.a(changed or 1)
            )
        }
    }
}

private fun isPressed(pressedState: t1_2<Boolean>): Boolean {
    return pressedState.value
}

internal fun setPressed(pressedState: t1_2<Boolean>, pressed: Boolean) {
    pressedState.value = pressed
}

private fun minButtonWidthRes(isDownload: Boolean): Int {
    return R.dimen.multi_content_button_min_width
}

@h_2
internal fun getCardStyle(isLive: Boolean, composer: r_2, changed: Int): androidx.compose.ui.text.i0_2 {
    composer.y(647170641)
    if (t_2.I()) {
        t_2.T(
            647170641, changed, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.getCardStyle (Card04.kt:127)"
        )
    }
    val style: androidx.compose.ui.text.i0_2
    if (isLive) {
        composer.y(561351708)
        style = ThemeProvider.getTypography(composer, 6).liveButtonText
        composer.N()
    } else {
        composer.y(561351780)
        style = ThemeProvider.getTypography(composer, 6).buttonText
        composer.N()
    }
    if (t_2.I()) {
        t_2.S()
    }
    composer.N()
    return style
}

/**
 * Null means no icon is drawn after the title.
 */
internal fun liveIconRes(isLive: Boolean): Int? {
    return if (isLive) R.drawable.ic_en_direct_24dp else null
}
