/*
 * Holds a fixed set of Compose text styles as one value that is passed around the UI. Each style
 * is supplied once through the constructor and read back through a getter function. The properties
 * are private, so callers use the getX() functions rather than property access. Equality, hashCode
 * and copy come from the data class and cover every constructor style.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Immutable

/**
 * Tells Compose that an instance never changes after construction, which lets it skip recomposing
 * readers when an equal instance is passed again. Equality compares all the styles field by field.
 */
@Immutable
data class QubTypography(
    private val h1: TextStyle,
    private val h2: TextStyle,
    private val h2SemiBold: TextStyle,
    private val h3: TextStyle,
    private val h3SemiBold: TextStyle,
    private val h4: TextStyle,
    private val h4SemiBold: TextStyle,
    private val h5SemiBold: TextStyle,
    private val h6: TextStyle,
    private val body1: TextStyle,
    private val body2: TextStyle,
    private val button2: TextStyle,
    private val button3: TextStyle,
    private val button3SemiBold: TextStyle,
    private val buttonLive: TextStyle,
    private val bookMultiContentCardTertiary: TextStyle,
    private val caption1: TextStyle,
    private val caption2: TextStyle,
    private val caption2Bold: TextStyle,
    private val card1Text: TextStyle,
    private val card4Text: TextStyle,
    private val card4TextBold: TextStyle,
    private val card5Exergue: TextStyle,
    private val card5Secondary: TextStyle,
    private val card5Tertiary: TextStyle,
    private val card6Exergue: TextStyle,
    private val card6SecondaryText: TextStyle,
    private val card6TertiaryText: TextStyle,
    private val cardEightDirect: TextStyle,
    private val cardEightSecondary: TextStyle,
    private val cardEightTertiary: TextStyle,
    private val card9Exergue: TextStyle,
    private val card9Secondary: TextStyle,
    private val cardElevenSecondary: TextStyle,
    private val card12Title: TextStyle,
    private val card13TopText: TextStyle,
    private val cardEighteenExergue: TextStyle,
    private val comboFirstCardTitle: TextStyle,
    private val otherMultiContentCardTertiary: TextStyle,
    private val card19Secondary: TextStyle,
    private val card19Tertiary: TextStyle,
    private val card19Button: TextStyle,
    private val carouselTitle: TextStyle,
    private val headerParentContentAddToLibraryText: TextStyle,
    private val headerVideoParentAddToLibraryText: TextStyle,
    private val tag: TextStyle
) {
    // Each getter hands back the stored TextStyle unchanged, with no defaults or merging. To vary
    // a style, call merge or copy on the returned value, or build a new instance with copy and a
    // named argument.
    fun getBody1(): TextStyle = body1

    fun getBody2(): TextStyle = body2

    fun getButton2(): TextStyle = button2

    fun getButton3(): TextStyle = button3

    fun getButton3SemiBold(): TextStyle = button3SemiBold

    fun getButtonLive(): TextStyle = buttonLive

    fun getCaption1(): TextStyle = caption1

    fun getCaption2(): TextStyle = caption2

    fun getCaption2Bold(): TextStyle = caption2Bold

    fun getCard1Text(): TextStyle = card1Text

    fun getCard4Text(): TextStyle = card4Text

    fun getCard4TextBold(): TextStyle = card4TextBold

    fun getCard6Exergue(): TextStyle = card6Exergue

    fun getCard6SecondaryText(): TextStyle = card6SecondaryText

    fun getCard6TertiaryText(): TextStyle = card6TertiaryText

    fun getCardElevenSecondary(): TextStyle = cardElevenSecondary

    fun getCarouselTitle(): TextStyle = carouselTitle

    // The heading getters follow the same one-line pattern. A new style needs both a constructor
    // parameter and a getter before code outside the class can read it.
    fun getH1(): TextStyle = h1

    fun getH2(): TextStyle = h2

    fun getH3(): TextStyle = h3

    fun getH3SemiBold(): TextStyle = h3SemiBold

    fun getH4SemiBold(): TextStyle = h4SemiBold

    fun getHeaderParentContentAddToLibraryText(): TextStyle = headerParentContentAddToLibraryText

    fun getHeaderVideoParentAddToLibraryText(): TextStyle = headerVideoParentAddToLibraryText

    // The returned style is the exact instance given to the constructor.
    fun getTag(): TextStyle = tag
}
