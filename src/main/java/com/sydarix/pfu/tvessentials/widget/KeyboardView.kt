/*
 * Draws a grid-based on-screen keyboard and turns key presses into edits on an attached
 * InputConnection. setKeys places keys row by row into a columnsCount × rowsCount grid of spans,
 * filling spanKeyIdMapping (cell → key id) and each key's bounds, label, text size and typeface.
 * focusedSpan is the shared state: D-pad presses move it in moveFocus, touches set it in
 * findKeyAt, and drawing and activation look up the key under it. Confirm keys and touch-downs go
 * through activateKey, which commits text or performs delete, clear or space on the connection.
 */
package com.sydarix.pfu.tvessentials.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.drawable.loadTintedBitmap
import app.ui.input.getViewColor
import app.ui.input.isConfirmKey
import app.ui.input.isDirectionalKey
import com.sydarix.tvaplus.R
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import kotlin.math.floor

/**
 *
 * View for displaying on-screen keyboard.
 *
 * Keyboard layout is created from [Key] elements.
 *
 * @property columnsCount keyboard's column count
 * @property rowsCount keyboard's row count
 * @property spanWidth one span's width
 * @property spanHeight one span's height
 * @property keySpacingVertical vertical spacing around key label
 * @property keySpacingHorizontal horizontal spacing around key label
 * @property regularTypeface font used in default keys
 * @property specialTypeface font used in special keys
 * @property keyBackground drawable used as background for keys
 *
 */
open class KeyboardView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * createDefaultKeys returns 26 letters, 10 digits, then three special keys that are each two
     * columns wide; where they land depends on columnsCount at the time setKeys runs.
     */
    companion object {
        /**
         * Create list of basic keys.
         *
         * @return list of default keys
         */
        fun createDefaultKeys() = listOf(
                Key(R.string.key_a),
                Key(R.string.key_b),
                Key(R.string.key_c),
                Key(R.string.key_d),
                Key(R.string.key_e),
                Key(R.string.key_f),
                Key(R.string.key_g),
                Key(R.string.key_h),
                Key(R.string.key_i),
                Key(R.string.key_j),
                Key(R.string.key_k),
                Key(R.string.key_l),
                Key(R.string.key_m),
                Key(R.string.key_n),
                Key(R.string.key_o),
                Key(R.string.key_p),
                Key(R.string.key_q),
                Key(R.string.key_r),
                Key(R.string.key_s),
                Key(R.string.key_t),
                Key(R.string.key_u),
                Key(R.string.key_v),
                Key(R.string.key_w),
                Key(R.string.key_x),
                Key(R.string.key_y),
                Key(R.string.key_z),
                Key(R.string.key_1),
                Key(R.string.key_2),
                Key(R.string.key_3),
                Key(R.string.key_4),
                Key(R.string.key_5),
                Key(R.string.key_6),
                Key(R.string.key_7),
                Key(R.string.key_8),
                Key(R.string.key_9),
                Key(R.string.key_0),
                SpecialKey(KeyEvent.KEYCODE_SPACE, R.string.key_space, horizontalSize = 2, verticalSize = 1, textSizeRes = R.dimen.keyboard_text_size_small),
                SpecialKey(KeyEvent.KEYCODE_CLEAR, R.string.key_clear, horizontalSize = 2, verticalSize = 1, textSizeRes = R.dimen.keyboard_text_size_small),
                SpecialKey(KeyEvent.KEYCODE_DEL, iconRes = R.drawable.ic_backspace, horizontalSize = 2, verticalSize = 1, textSizeRes = R.dimen.keyboard_text_size_small))
    }

    /**
     * Represents single key that can be pressed. It doesn't have to represent character. (i.e. it may be function key).
     * @param textRes key's text value (or 0 if can't be represented as text)
     * @param iconRes key's icon (or 0 if can't be represented as icon)
     * @param horizontalSize number of columns spanned (default: 1)
     * @param verticalSize number of rows spanned (default: 1)
     * @property id (unique number in set)
     * @property position position on keyboard view grid
     * @property bounds current key's render bounding box that can be drawn on view
     * @property label key's text (derived from [textRes])
     * @property textSizeRes (dimension resource to define label's text size)
     * @property textSize (calculated text size)
     */
    open class Key(
                        @StringRes val textRes: Int,
                        @DrawableRes val iconRes: Int = 0,
                        val horizontalSize: Int = 1,
                        val verticalSize: Int = 1,
                        var id: Int = 0,
                        var position: Point = Point(0, 0),
                        @DimenRes val textSizeRes: Int = R.dimen.keyboard_text_size_normal) {
        private companion object {
            /**
             * Every Key starts with this one empty RectF as its bounds until setKeys places it and
             * assigns a new RectF.
             */
            val emptyBounds = RectF()
        }

        /**
         * bounds, label, textSize and typeface are all filled in by setKeys; a key that is never
         * placed keeps these defaults.
         */
        var bounds = emptyBounds
        var label = ""
        var textSize: Float = 0.0f
        var typeface: Typeface? = null
    }

    /**
     * Represents special key.
     * @param code key code (depending on implementation)
     */
    class SpecialKey(val code : Int,
                     @StringRes textRes: Int = 0,
                     @DrawableRes iconRes: Int = 0,
                     horizontalSize: Int = 1,
                     verticalSize: Int = 1,
                     @DimenRes textSizeRes: Int = R.dimen.keyboard_text_size_small) : Key(textRes, iconRes, horizontalSize, verticalSize, textSizeRes = textSizeRes)

    /**
     * Grid cell (column, row) holding focus; any cell of a multi-span key identifies that key.
     * moveFocus requires it to be a mapped cell, and (0,0) holds the first placed key.
     */
    var focusedSpan = Point(0, 0)
    /**
     * Keys in placement order; each key's id equals its index in the list given to setKeys.
     */
    val keys = ArrayList<Key>()
    /**
     * Every cell covered by a key maps to that key's id; an absent cell is empty, which moveFocus
     * treats as the edge. Lookups use new Point instances, which match because Point compares by x
     * and y.
     */
    val spanKeyIdMapping = HashMap<Point, Int>()
    /**
     * CENTER alignment makes the x passed to drawText the horizontal center of the label.
     */
    val textPaint = TextPaint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    var columnsCount = 0
    var rowsCount = 0
    var spanWidth = 0
    var spanHeight = 0
    var keySpacingVertical = 0f
    /**
     * Spacing insets each key's bounds on every side in setKeys; draw expands the focused key back
     * out by the same amount.
     */
    var keySpacingHorizontal = 0f

    private var regularTypeface: Typeface? = null
    private var specialTypeface: Typeface? = null

    /**
     * One drawable shared by all keys; its state and bounds are reset before each key is drawn.
     */
    val keyBackground: Drawable

    @ColorInt
    val contentColorDefault: Int
    val contentColorSelector: ColorStateList

    /**
     * Target of all edits; while null, activating a key only plays the click sound and redraws.
     */
    var inputConnection: InputConnection? = null

    /**
     * Measure specs are ignored: size is the whole grid plus one spacing, e.g. 10 columns × 60 px
     * + 8 px spacing gives 608 px wide.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(columnsCount * spanWidth + keySpacingHorizontal.toInt(), rowsCount * spanHeight + keySpacingVertical.toInt())
    }

    /**
     * Attributes are read before setKeys runs, because placement uses the grid sizes, spacing and
     * typefaces set here.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true

        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                ui.styles.StyleAttrs.controllerAttrs,
                0, 0)

        columnsCount = attributes.getInteger(0, resources.getInteger(R.integer.keyboard_columns_count))
        rowsCount = attributes.getInteger(6, resources.getInteger(R.integer.keyboard_rows_count))
        spanWidth = attributes.getDimensionPixelSize(8, resources.getDimensionPixelSize(R.dimen.keyboard_span_width))
        spanHeight = attributes.getDimensionPixelSize(7, resources.getDimensionPixelSize(R.dimen.keyboard_span_height))
        keySpacingVertical = attributes.getDimensionPixelSize(5, resources.getDimensionPixelSize(R.dimen.keyboard_key_spacing_vertical)).toFloat()
        keySpacingHorizontal = attributes.getDimensionPixelSize(4, resources.getDimensionPixelSize(R.dimen.keyboard_key_spacing_horizontal)).toFloat()
        keyBackground = attributes.getDrawable(3) ?: ContextCompat.getDrawable(context, R.drawable.keyboard_key_bg)!!
        textPaint.color = attributes.getColor(9, getViewColor(R.color.colorWhite))
        contentColorDefault = attributes.getColor(9, getViewColor(R.color.colorWhite))
        contentColorSelector = attributes.getColorStateList(11) ?: ContextCompat.getColorStateList(context, R.color.color_selector_keyboard_text)!!

        // In the layout editor fonts are not loaded, so both typefaces stay null and the paint's
        // default font is used.
        if (!isInEditMode) {
            attributes.getResourceId(2, 0).let {
                // A resource id of 0 means the attribute was not set, leaving the typeface null.
                if (it > 0)
                    regularTypeface = ResourcesCompat.getFont(context, it)
            }
            attributes.getResourceId(1, 0).let {
                if (it > 0)
                    specialTypeface = ResourcesCompat.getFont(context, it)
            }
        }

        // Recycled only after the last attribute read.
        attributes.recycle()

        setKeys(createDefaultKeys())
    }

    /**
     * Floor division maps view pixels to a grid cell, e.g. x = 130 with spanWidth 60 gives column
     * 2. A hit also moves focusedSpan there, so the touched key is drawn as focused.
     */
    private fun findKeyAt(x: Float, y: Float): Key? {
        val spanX = floor(x / spanWidth).toInt()
        val spanY = floor(y / spanHeight).toInt()
        val span = Point(spanX, spanY)

        spanKeyIdMapping[span]?.let { keyId ->
            focusedSpan = span
            // Yields null when no placed key has that id.
            keys.singleOrNull { it.id == keyId }.let { return it }
        }

        return null
    }

    @ColorInt
    private fun resolveKeyColor(key: Key): Int {
        // The focused state picks the highlight colour from the selector; contentColorDefault is
        // used when the selector has no entry for the state.
        return contentColorSelector.getColorForState(if (isKeyFocused(key)) {
            FOCUSED_STATE_SET
        } else {
            EMPTY_STATE_SET
        }, contentColorDefault)
    }

    /**
     * Steps one cell at a time in the pressed direction until the cell belongs to a different key,
     * so a wide key is crossed in one press. Example: focus on the left cell of a two-wide key at
     * (0,4), RIGHT tries (1,4) (same id) then (2,4), which gets focus.
     */
    private fun moveFocus(keyCode: Int, event: KeyEvent): Boolean {
        val currentKeyId = spanKeyIdMapping[focusedSpan]!!
        // Works on a copy so focusedSpan changes only once a target key is found.
        val newSpan = Point(focusedSpan)

        do {
            when (keyCode) {
                KEYCODE_DPAD_LEFT -> newSpan.x--
                KEYCODE_DPAD_RIGHT -> newSpan.x++
                KEYCODE_DPAD_UP -> newSpan.y--
                KEYCODE_DPAD_DOWN -> newSpan.y++
            }

            // Hitting an empty cell or leaving the grid hands the event to the default View
            // handling and leaves focus unchanged.
            if (!spanKeyIdMapping.containsKey(newSpan)) {
                return super.onKeyDown(keyCode, event)
            }
        } while (currentKeyId == spanKeyIdMapping[newSpan])

        when (keyCode) {
            KEYCODE_DPAD_LEFT -> playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT)
            KEYCODE_DPAD_RIGHT -> playSoundEffect(SoundEffectConstants.NAVIGATION_RIGHT)
            KEYCODE_DPAD_UP -> playSoundEffect(SoundEffectConstants.NAVIGATION_UP)
            KEYCODE_DPAD_DOWN -> playSoundEffect(SoundEffectConstants.NAVIGATION_DOWN)
        }

        // Any cell of the target key works; isKeyFocused compares only ids.
        focusedSpan = newSpan
        invalidate()

        return true
    }

    /**
     * A null key (no key under focus) still returns true, so the confirm event is consumed without
     * an edit or sound.
     */
    private fun activateKey(key: Key?): Boolean {
        when (key) {
            is SpecialKey -> when (key.code) {
                KeyEvent.KEYCODE_DEL -> {
                    // Deletes one character before the cursor, but only when the connection
                    // returns non-null text before it.
                    inputConnection?.getTextBeforeCursor(1, 0)?.let {
                        inputConnection?.deleteSurroundingText(1, 0)
                    }
                }
                // Reads all text before the cursor and deletes that many characters; text after
                // the cursor is kept, and a null read deletes nothing.
                KeyEvent.KEYCODE_CLEAR -> inputConnection?.let { ic ->
                    ic.deleteSurroundingText(ic.getTextBeforeCursor(Int.MAX_VALUE, 0)?.length ?:0, 0)
                }
                // newCursorPosition 1 leaves the cursor after the inserted space; SpecialKey codes
                // not listed here make no edit.
                KeyEvent.KEYCODE_SPACE -> inputConnection?.commitText(" ", 1)
            }

            null -> return true

            else -> {
                val text = resources.getString(key.textRes)
                // Lowercasing with English rules keeps the committed text the same whatever the
                // device locale.
                inputConnection?.commitText(text.lowercase(Locale.ENGLISH), 1)
            }
        }

        // Reached for every non-null key, including special keys whose code made no edit.
        playSoundEffect(SoundEffectConstants.CLICK)
        invalidate()

        return true
    }

    /**
     * A key counts as focused only while this view itself holds focus, so no highlight shows when
     * focus is elsewhere.
     */
    private fun isKeyFocused(key: Key): Boolean {
        if (hasFocus()) {
            val focusedKeyId = spanKeyIdMapping[focusedSpan]
            if (focusedKeyId != null && focusedKeyId == key.id) {
                return true
            }
        }

        return false
    }

    /**
     * Open for subclasses; roundOut grows the float bounds to whole pixels so the drawable covers
     * the full area.
     */
    open fun drawKeyBackground(canvas: Canvas, key: Key, bounds: RectF) {
        keyBackground.setState(if (isKeyFocused(key)) {
            FOCUSED_STATE_SET
        } else {
            EMPTY_STATE_SET
        })

        val rect = Rect()
        bounds.roundOut(rect)
        keyBackground.bounds = rect
        keyBackground.draw(canvas)
    }

    /**
     * Text takes precedence: the icon is drawn only when textRes is 0.
     */
    open fun drawKeyLabel(canvas: Canvas, key: Key, bounds: RectF) {
        textPaint.color = resolveKeyColor(key)
        textPaint.textSize = key.textSize
        textPaint.typeface = key.typeface

        if (key.textRes != 0) {
            // Shifts the baseline so the text's ascent-to-descent box is centered, e.g. ascent
            // −30, descent 8 gives 38 / 2 − 8 = 11 px below centerY.
            val textBaseline = (bounds.centerY() + ((textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent())).toFloat()
            canvas.drawText(key.label, bounds.centerX(), textBaseline, textPaint)
        } else if (key.iconRes != 0) {
            // The tinted bitmap is loaded on every draw, tinted with the same colour as the text
            // would be.
            val icon = context.loadTintedBitmap(key.iconRes, resolveKeyColor(key))
            // Subtracting half the icon size from the bounds center centers the bitmap.
            val x = bounds.left + bounds.width() / 2 - icon.width / 2
            val y = bounds.top + bounds.height() / 2 - icon.height / 2

            canvas.drawBitmap(icon, x, y, null)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        keys.forEach { key ->
            val bounds = RectF(key.bounds)

            if (isKeyFocused(key)) {
                bounds.left -= keySpacingHorizontal
                bounds.right += keySpacingHorizontal
                bounds.top -= keySpacingVertical
                bounds.bottom += keySpacingVertical
            }

            drawKeyBackground(canvas, key, bounds)
            drawKeyLabel(canvas, key, bounds)
        }
    }

    /**
     * Redraw is needed because isKeyFocused depends on hasFocus.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        invalidate()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when {
                // moveFocus either consumes the press or passes it to the default handling.
                event.isDirectionalKey() -> return moveFocus(keyCode, event)

                event.isConfirmKey() -> {
                    // If focusedSpan maps to no key, nothing matches and activateKey(null)
                    // consumes the event.
                    keys.singleOrNull { it.id == spanKeyIdMapping[focusedSpan] }.let { return activateKey(it) }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is handled and it is consumed even when the touch misses every key;
        // other actions go to the default handling.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val key = findKeyAt(event.x, event.y)
            if (key!=null) activateKey(key)
            return true
        }

        return super.onTouchEvent(event)
    }

    /**
     * Set keys that new layout will be created from.
     * @see [Key]
     */
    fun setKeys(newKeys: List<Key>) {
        // Both structures are cleared first; the given Key objects are then modified in place (id,
        // position, bounds, label, size, typeface).
        spanKeyIdMapping.clear()
        this.keys.clear()

        // index of the next key to place on the grid
        var keyIndex = 0

        for (y in 0 until rowsCount) {
            for (x in 0 until columnsCount) {
                // Stops as soon as the keys run out; keys left over when the grid is full are
                // never placed.
                if (keyIndex >= newKeys.size) {
                    return
                }

                val span = Point(x, y)
                // Cells already covered by an earlier multi-span key are skipped without using up
                // a key.
                if (spanKeyIdMapping.containsKey(span))
                    continue

                newKeys[keyIndex].also { key ->
                    key.id = keyIndex
                    key.position = span
                    this.keys.add(key)

                    // Marks every cell the key spans, rightward and downward from its top-left
                    // cell.
                    for (dX in 0 until key.horizontalSize) {
                        for (dY in 0 until key.verticalSize) {
                            spanKeyIdMapping[Point(x + dX, y + dY)] = key.id
                        }
                    }

                    // Example: cell (2,3), spanWidth 60, spanHeight 50, spacing 4, a 2×1 key gives
                    // left 124, top 154, right 236, bottom 196.
                    val bounds = RectF(spanWidth * span.x + keySpacingHorizontal,
                            spanHeight * span.y + keySpacingVertical,
                            spanWidth.toFloat() * (span.x + key.horizontalSize) - keySpacingHorizontal,
                            spanHeight.toFloat() * (span.y + key.verticalSize) - keySpacingVertical)

                    key.bounds = bounds

                    // Icon-only keys keep an empty label.
                    if (key.textRes != 0) {
                        resources.getString(key.textRes).let { text ->
                            key.label = text
                        }
                    }

                    key.textSize = resources.getDimensionPixelSize(key.textSizeRes).toFloat()

                    // SpecialKey instances get the special font; all other keys get the regular
                    // one.
                    key.typeface = if (key is SpecialKey) {
                        specialTypeface
                    } else {
                        regularTypeface
                    }
                }

                // Advances only when a key was placed, since covered cells continue before this
                // line.
                keyIndex++
            }
        }
    }

}
