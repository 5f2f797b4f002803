/*
 * Renders the card-four button through two entry points sharing one renderer. Card04 builds inputs
 * from arguments: a title equal to the localized download label marks a download card, two
 * origin-system codes mark live content, and flags pick alpha and bottom padding. Card04WithState
 * derives the same inputs from a CardFourItemUiState and sends clicks to a step callback or a row
 * listener. RenderCard04 remembers a pressed flag, tints the container while it is set, and wraps
 * a Material Button filled by ButtonContent. The three card functions pack per-argument change
 * flags into a dirty word and skip their body when all report unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package card

import android.view.MotionEvent
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import com.sydarix.tvaplus.R
import androidx.compose.ui.graphics.compositeOver
import app.content.StepDataCallback
import app.cardstate.CardItemUiState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.MutableState as t1_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import app.typography.TypographyStyles
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import app.multicontent.card.OnPositionSelectedListener

/**
 * Bits of default mark omitted arguments: 1 title, 2 isDimmed, 4 isMuted, 8 shouldAddPadding, 0x10
 * originSystem, 0x20 onClick. Only shouldAddPadding and originSystem get replacement values, false
 * and null.
 */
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
    val group = composer!!.startRestartGroup(1932558444)
    // An omitted title forces slot 0 to 6. Otherwise, if the caller left the slot at 0, it becomes
    // 4 or 2 depending on group.changed(title).
    if (default and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (group.changed(title)) 4 else 2) or changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.changed(isDimmed)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.changed(isMuted)) 256 else 128)
    }
    val paddingDefault = default and 8
    var addPadding = shouldAddPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.changed(shouldAddPadding)) 2048 else 1024)
    }
    val systemDefault = default and 0x10
    var system = originSystem
    if (systemDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.changed(originSystem)) 16384 else 8192)
    }
    if (default and 0x20 != 0) {
        dirty = dirty or 196608
    } else if (changed and 0x70000 == 0) {
        // onClick goes through changedInstance rather than changed, so a new lambda object counts
        // as changed even when it behaves the same.
        dirty = dirty or (if (group.changedInstance(onClick)) 131072 else 65536)
    }
    // 74898 is 0x12492, which puts 2 in each of the six slots kept by the mask 0x5b6db. group.skipToGroupEnd()
    // runs instead of the body only when every slot reads exactly 2 and group.skipping holds.
    if (dirty and 0x5b6db == 74898 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        // Defaults are substituted only after the skip check. On a skipped pass, addPadding and
        // system keep the passed values, and the rerun lambda below captures those.
        if (paddingDefault != 0) {
            addPadding = false
        }
        if (systemDefault != 0) {
            system = null
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1932558444, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04 (Card04.kt:53)"
            )
        }
        // A card counts as a download card only when its title equals the localized
        // search_filter_download string exactly, including case and whitespace.
        val downloadLabel = group.consume(LocalContext).getString(R.string.search_filter_download)
        val isDownload = title == downloadLabel
        // Live content is recognized only from these two exact origin codes; a null system,
        // including the defaulted one, is never live.
        val isLiveContent = system == "TVA_DIRECT" || system == "QUB_RADIO_DIRECT"
        // Alpha is 0.5 only when dimmed and not muted; isDimmed true with isMuted true gives 1.0.
        // The last argument keeps the title slot in bits 1 to 3 and shifts the onClick slot from
        // bits 16 to 18 up three bits, into RenderCard04's onClick slot at bits 19 to 21. An
        // unchanged onClick, 65536, becomes 524288, the unchanged value RenderCard04 expects. All
        // other slots are passed as 0, so RenderCard04 compares those arguments itself.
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
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.endRestartGroup()
    if (scope != null) {
        // The rerun passes changed or 1. Bit 0 lies inside every skip mask in this code, while
        // every skip target is even, so a rerun always runs the body. default is passed unchanged,
        // so omitted arguments resolve again.
        scope.updateScope { nextComposer, _ ->
            Card04(title, isDimmed, isMuted, addPadding, system, onClick, nextComposer, changed or 1, default)
        }
    }
}

/**
 * Bits of default mark omitted arguments: 1 state, 2 rowIndex, 4 selectedRowIndex, 8 listener,
 * 0x10 stepCallback. Only the two callbacks get a replacement, null.
 */
public fun Card04WithState(
    state: CardItemUiState.CardFourItemUiState,
    rowIndex: Int,
    selectedRowIndex: Int,
    listener: OnPositionSelectedListener?,
    stepCallback: StepDataCallback?,
    composer: r_2?,
    changed: Int,
    default: Int,
) {
    var dirty: Int = changed
    val group = composer!!.startRestartGroup(1290191050)
    if (default and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (group.changed(state)) 4 else 2) or changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.changed(rowIndex)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.changed(selectedRowIndex)) 256 else 128)
    }
    val listenerDefault = default and 8
    var positionListener = listener
    if (listenerDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.changed(listener)) 2048 else 1024)
    }
    val callbackDefault = default and 0x10
    var currentStepCallback = stepCallback
    if (callbackDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.changed(stepCallback)) 16384 else 8192)
    }
    // 9362 is 0x2492, a 2 in each of the five slots under mask 0xb6db. The body is skipped only
    // when all five arguments report unchanged and skipping is allowed.
    if (dirty and 0xb6db == 9362 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        if (listenerDefault != 0) {
            positionListener = null
        }
        if (callbackDefault != 0) {
            currentStepCallback = null
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1290191050, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04 (Card04.kt:86)"
            )
        }
        val buttonWidthRes = minButtonWidthRes(state.isDownload)
        group.startReplaceableGroup(-1995381507)
        // A nonzero buttonTextRes is a format string filled with buttonText; 0 means buttonText is
        // shown as is.
        val label = if (state.buttonTextRes != 0) {
            group.consume(LocalContext).getString(state.buttonTextRes, state.buttonText)
        } else {
            state.buttonText
        }
        group.endReplaceableGroup()
        // When buttonTextRes is 0 and buttonText is null, this throws NullPointerException.
        val text = label!!
        // Link cards are always fully opaque. Other cards are dimmed to 0.5 unless their row is
        // the selected one; for example, rowIndex 2 with selectedRowIndex 1 gives 0.5.
        val alpha = if (!state.isLink && rowIndex != selectedRowIndex) 0.5f else 1.0f
        // A link card passes its stepData to the step callback, and any other card reports its
        // rowIndex to the position listener; a null callback or listener makes the click do
        // nothing. The lambda captures locals and is built anew on each pass, so RenderCard04's
        // changedInstance sees a new onClick each time.
        val onClick: () -> Unit = if (state.isLink) {
            { currentStepCallback?.accept(state.stepData) }
        } else {
            { positionListener?.onPositionSelected(rowIndex) }
        }
        // Bottom padding is always no_padding here, and changed is 0, so RenderCard04 compares
        // every argument itself.
        RenderCard04(
            text,
            alpha,
            buttonWidthRes,
            R.dimen.no_padding,
            state.isDownload,
            state.isLive,
            onClick,
            group,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            Card04WithState(
                state, rowIndex, selectedRowIndex, positionListener, currentStepCallback, nextComposer,
                changed or 1, default
            )
        }
    }
}

/**
 * Each of the seven arguments has a 3-bit slot in changed, from title at bits 1 to 3 up to onClick
 * at bits 19 to 21. A slot left at 0 is filled here by comparing with the value stored in the
 * composition.
 */
private fun RenderCard04(
    title: String,
    dimmed: Float,
    @androidx.annotation.DimenRes buttonWidthRes: Int,
    @androidx.annotation.DimenRes paddingRes: Int,
    isDownload: Boolean,
    isLiveContent: Boolean,
    onClick: () -> Unit,
    composer: r_2?,
    changed: Int,
) {
    var dirty: Int = changed
    val group = composer!!.startRestartGroup(1013183928)
    if (changed and 0xe == 0) {
        dirty = (if (group.changed(title)) 4 else 2) or changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (group.changed(dimmed)) 32 else 16)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (group.changed(buttonWidthRes)) 256 else 128)
    }
    if (changed and 0x1c00 == 0) {
        dirty = dirty or (if (group.changed(paddingRes)) 2048 else 1024)
    }
    if (changed and 0xe000 == 0) {
        dirty = dirty or (if (group.changed(isDownload)) 16384 else 8192)
    }
    if (changed and 0x70000 == 0) {
        dirty = dirty or (if (group.changed(isLiveContent)) 131072 else 65536)
    }
    if (changed and 0x380000 == 0) {
        dirty = dirty or (if (group.changedInstance(onClick)) 1048576 else 524288)
    }
    // 599186 is 0x92492, a 2 in each of the seven slots under mask 0x2db6db, so all seven
    // arguments must report unchanged to skip.
    if (dirty and 0x2db6db == 599186 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                1013183928, dirty, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core (Card04.kt:146)"
            )
        }
        // Remembered pressed flag, driven by the touch listener below.
        group.startReplaceableGroup(-492369756)
        // The flag is created, starting at false, only while the slot still holds r_2.Empty. Later
        // passes reuse the stored flag, so the pressed state persists.
        var remembered = group.rememberedValue()
        if (remembered == r_2.Empty) {
            remembered = mutableStateOf(false)
            group.updateRememberedValue(remembered)
        }
        group.endReplaceableGroup()
        val pressedState = remembered as t1_2<Boolean>
        val background = group.call { colorResource(R.color.card_four_background) }
        group.startReplaceableGroup(1656432674)
        // While pressed, light_transparent_white is blended over card_four_background with
        // compositeOver; otherwise the background is used as is.
        val containerColor = if (isPressed(pressedState)) {
            group.call { colorResource(R.color.light_transparent_white) }.compositeOver(background)
        } else {
            background
        }
        group.endReplaceableGroup()
        // dirtyFlags carries this pass's flag word into ButtonContent, which reads the
        // isLiveContent slot from it.
        val dirtyFlags = dirty
        val providerContent =
            composableLambda(group, -2109196040, true, { content: r_2, contentChanged: Int ->
                if (contentChanged and 0xb == 2 && content.skipping) {
                    content.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2109196040, contentChanged, -1,
                            "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.Card04Core.<anonymous> (Card04.kt:158)"
                        )
                    }
                    val colors = content.call { ButtonDefaults.buttonColors(containerColor) }
                    val shape = RoundedCornerShape(content.call { dimensionResource(R.dimen.corner_small_size) })
                    val contentPadding = PaddingValues(
                        horizontal = content.call { dimensionResource(R.dimen.multi_content_button_padding) }
                    )
                    val modifierCompanion = Modifier
                    content.startReplaceableGroup(511388516)
                    // The touch listener is rebuilt whenever the pressed state or onClick differs
                    // from the last pass, and reused otherwise, so it calls the latest onClick.
                    val inputsChanged = content.changed(pressedState) or content.changed(onClick)
                    var touchHandler = content.rememberedValue()
                    if (inputsChanged || touchHandler == r_2.Empty) {
                        touchHandler = PressTouchListener(onClick, pressedState)
                        content.updateRememberedValue(touchHandler)
                    }
                    content.endReplaceableGroup()
                    // The touch filter comes first and alpha dims the whole button. Padding is
                    // small_spacing at start and end, extra_small_spacing at top and paddingRes at
                    // bottom. sizeIn then sets the minimum width and height from resources.
                    val modifier = modifierCompanion.pointerInteropFilter(
                        onTouchEvent = touchHandler as (MotionEvent) -> Boolean
                    ).alpha(dimmed).padding(
                        content.call { dimensionResource(R.dimen.small_spacing) },
                        content.call { dimensionResource(R.dimen.extra_small_spacing) },
                        content.call { dimensionResource(R.dimen.small_spacing) },
                        content.call { dimensionResource(paddingRes) },
                    ).sizeIn(
                        content.call { dimensionResource(buttonWidthRes) },
                        content.call { dimensionResource(R.dimen.multi_content_button_min_height) },
                    )
                    // Clicks are delivered by the touch listener, so the button's own click does nothing.
                    val buttonContent =
                        composableLambda(content, -1060830456, true, { button: RowScope, buttonComposer: r_2, buttonChanged: Int ->
                            ButtonContent(isDownload, isLiveContent, dirtyFlags, title, button, buttonComposer, buttonChanged)
                        })
                    content.call { Button(
                        NoOpAction,
                        modifier,
                        shape = shape,
                        colors = colors,
                        contentPadding = contentPadding,
                        content = { buttonContent(this, currentComposer, 0) },
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })
        // Material's minimum interactive size enforcement is off inside the provider, so the
        // button's size comes from the sizeIn minimums and padding.
        group.call {
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) { providerContent(currentComposer, 0) }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // Lets the runtime recompose this card with the same arguments.
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            RenderCard04(
                title, dimmed, buttonWidthRes, paddingRes, isDownload, isLiveContent, onClick, nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * The read happens during composition, so a change of the flag recomposes RenderCard04 and updates
 * the container color.
 */
private fun isPressed(pressedState: t1_2<Boolean>): Boolean {
    return pressedState.value
}

/**
 * PressTouchListener calls this from touch events; the write schedules recomposition of every
 * reader of the flag.
 */
internal fun setPressed(pressedState: t1_2<Boolean>, pressed: Boolean) {
    pressedState.value = pressed
}

/**
 * Both values of isDownload give the same resource, multi_content_button_min_width.
 */
private fun minButtonWidthRes(isDownload: Boolean): Int {
    return R.dimen.multi_content_button_min_width
}

/**
 * Picks the live or regular card text style from the extendedTypography composition local. The two
 * inner groups keep the branches' slots apart when isLive changes between passes.
 */
internal fun getCardStyle(isLive: Boolean, composer: r_2, changed: Int): TextStyle {
    composer.startReplaceableGroup(647170641)
    if (isTraceInProgress()) {
        traceEventStart(
            647170641, changed, -1, "com.sydarix.qub.toolbox.multicontent.carousel.standalone.compose.getCardStyle (Card04.kt:127)"
        )
    }
    val style: TextStyle
    if (isLive) {
        composer.startReplaceableGroup(561351708)
        style = composer.consume(TypographyStyles.extendedTypography).getButtonLive()
        composer.endReplaceableGroup()
    } else {
        composer.startReplaceableGroup(561351780)
        style = composer.consume(TypographyStyles.extendedTypography).getCard4Text()
        composer.endReplaceableGroup()
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return style
}

/**
 * Returns a drawable id only for live content; null tells ButtonContent to draw no icon.
 */
internal fun liveIconRes(isLive: Boolean): Int? {
    return if (isLive) R.drawable.ic_en_direct_24dp else null
}
