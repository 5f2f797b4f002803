/*
 * Models each card a content list can show as a state object, one nested variant per card layout,
 * all under one sealed parent so callers can switch over them. Every variant answers the same
 * questions through overridden getters: id from its itemId, type as a fixed UiStateTypeEnum
 * constant that no other variant here shares, and contentListType and isCompleteInfoNeeded from
 * constructor fields or fixed body values. Equality follows the data-class rule that only
 * primary-constructor properties count. Values set in a class body, such as the spacing override,
 * the reference cards' completion flag and the transaction card's step data, never affect equals,
 * hashCode or copy. The card two and card eleven variants spell out equals by hand, comparing
 * every constructor property in turn.
 */
package app.cardstate

import app.content.ContentCardItem
import app.content.ExternalStepData
import app.content.StepData
import app.content.model.ExtraData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import com.sydarix.tvaplus.R
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.annotation.DrawableRes as v_2
import androidx.annotation.Keep as n_2

/**
 * Sealed, so a when over a CardItemUiState can be exhaustive across its subclasses without an else
 * branch. verticalSpacing is the one value the parent supplies, and of the variants below only
 * card one overrides it.
 */
@n_2
sealed class CardItemUiState: UiState {

    /**
     * Use this property to override a spacing between RecyclerView ContentItem
     */
    @DimenRes
    open val verticalSpacing: Int = -1

    /*----------------------------------------------Card 1------------------------------------------*/

    @n_2
    data class CardOneItemUiState(
        private val itemId: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val imageUrl: String,
        @v_2 val placeholderImage: Int,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val hasPermission: Boolean,
        val shouldValidateDirect: Boolean = false,
        val progress: Int,
        val sourceImageUrl: String, // image url before resize
        val isLink: Boolean = false,
        val isVideo: Boolean = false,
        var isSeeAll: Boolean = false,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false,
        override val timestamp: Long = 0
    ) : CardItemUiState(), ContentCardItem, StepUiState {
        /**
         * itemId stays private and reaches callers only through id, yet as a constructor property
         * it still takes part in equals, hashCode and copy.
         */
        override val id: String
            get() = itemId
        /**
         * isSeeAll is a var declared in the constructor, so setting it on an existing instance
         * changes what equals and hashCode return. An instance held in a hashed collection can no
         * longer be found there after the change.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_ONE

        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        /**
         * completeInfoNeeded defaults to false, so a card one built without it reports
         * isCompleteInfoNeeded as false.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * A body property, not a constructor one: it replaces the parent's -1 with a dimension
         * resource for every card one. Because it sits outside the constructor, equals, hashCode
         * and copy ignore it.
         */
        override val verticalSpacing: Int = R.dimen.card_one_vertical_spacing
    }

    /*----------------------------------------------Card 2------------------------------------------*/

    @n_2
    data class CardTwoItemUiState(
        private val itemId: String,
        val headerTitle: String,
        val topText: String,
        val title: String,
        val subTitle: String,
        val captionText: String,
        val imageUrl: String,
        @v_2 val placeholderImage: Int,
        @StringRes val buttonText: Int,
        private val sourceImageUrl: String, // image url before resize
        val hasPlayButton: Boolean,
        val hasPermission: Boolean,
        val progress: Int,
        val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val isExplicit: Boolean,
        val hasMoreMenu: Boolean,
        val hasAddButton: Boolean,
        @v_2 val addButtonIcon: Int,
        val isMultiColumn: Boolean,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false,
        override val uiStateConfiguration: UiStateConfiguration,
        override val timestamp: Long = 0
    ) : CardItemUiState(), ContentCardItem, HasUiStateConfiguration, StepUiState {
        /**
         * The form the list card factory builds it in: the item type above the title, the date and
         * duration as caption, the badge text as the call to action; no image, header or add button.
         */
        constructor(
            id: String, title: String, itemType: String, subTitle: String, time: String,
            percentProgression: Int, @StringRes badgeText: Int, displayableTags: String,
            showPlayButton: Boolean, visible: Boolean, @ColorRes colorBadgeBackground: Int,
            @ColorRes colorBadgeText: Int, showMoreMenu: Boolean, stepData: StepData,
            contentListTypeEnum: ContentListTypeEnum, uiStateConfiguration: UiStateConfiguration,
            resolutionTimestamp: Long = 0
        ) : this(
            id, "", itemType, title, subTitle, time, "", 0, badgeText, "", showPlayButton, visible,
            percentProgression, displayableTags, colorBadgeBackground, colorBadgeText, false,
            showMoreMenu, false, 0, false, stepData, contentListTypeEnum, false,
            uiStateConfiguration, resolutionTimestamp
        )

        /**
         * Both constructors fill itemId. The secondary one passes its visible argument in as
         * hasPermission, percentProgression as progress and displayableTags as tag. It fixes
         * isExplicit, hasAddButton, isMultiColumn and completeInfoNeeded to false and gives 0 for
         * placeholderImage and addButtonIcon. For example, visible true with percentProgression 40
         * builds hasPermission true and progress 40.
         */
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_TWO
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        /**
         * completeInfoNeeded is private and defaults to false, and the secondary constructor
         * always passes false, so only the primary constructor can make this true.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * Written out by hand but comparing all 26 constructor properties, with an identity check
         * first as a shortcut, so it gives the same answers as a generated equals. hashCode is
         * still generated from those same properties. A property added to the constructor must be
         * added here too, or two states differing only in it would be equal while hashing
         * differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardTwoItemUiState) return false
            // Checks run in constructor order and return at the first mismatch; the order affects
            // only how early the call ends, not its result.
            if (itemId != other.itemId) return false
            if (headerTitle != other.headerTitle) return false
            if (topText != other.topText) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            if (captionText != other.captionText) return false
            if (imageUrl != other.imageUrl) return false
            if (placeholderImage != other.placeholderImage) return false
            if (buttonText != other.buttonText) return false
            if (sourceImageUrl != other.sourceImageUrl) return false
            if (hasPlayButton != other.hasPlayButton) return false
            if (hasPermission != other.hasPermission) return false
            if (progress != other.progress) return false
            if (tag != other.tag) return false
            if (tagButtonBackgroundColor != other.tagButtonBackgroundColor) return false
            if (tagTextColor != other.tagTextColor) return false
            if (isExplicit != other.isExplicit) return false
            if (hasMoreMenu != other.hasMoreMenu) return false
            if (hasAddButton != other.hasAddButton) return false
            if (addButtonIcon != other.addButtonIcon) return false
            if (isMultiColumn != other.isMultiColumn) return false
            // stepData and uiStateConfiguration are compared with their own equals, so whether two
            // cards match here depends on how those types define equality.
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            if (uiStateConfiguration != other.uiStateConfiguration) return false
            if (timestamp != other.timestamp) return false
            return true
        }
    }

    /*----------------------------------------------Card 4------------------------------------------*/

    @n_2
    data class CardFourItemUiState(
        val itemId: String,
        @StringRes val buttonTextRes: Int,
        val buttonText: String,
        val isLive: Boolean,
        val isLink: Boolean,
        val isDownload: Boolean,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false
    ) : CardItemUiState(), ContentCardItem {
        /**
         * Unlike the other card variants, itemId here is public, so it can be read both directly
         * and as id. This variant carries neither timestamp nor uiStateConfiguration.
         */
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_FOUR
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
    }

    /*----------------------------------------------Card 7------------------------------------------*/


    @n_2
    data class CardHeroWideItemUiState(
        private val itemId: String,
        override val imageUrl: String,
        val sourceImageUrl: String, // Image url before resize
        override val titleText: String,
        val subtitleText: String,
        val progress: Int,
        val hasPermission: Boolean,
        val liveText: String,
        val isLive: Boolean,
        val shouldValidateDirect: Boolean,
        val tag: String,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false,
    ) : CardItemUiState(), ContentCardItem, uistate.MultiContentItem.Content {
        /**
         * imageUrl and titleText are declared as overrides in the constructor to satisfy
         * uistate.MultiContentItem.Content, so the same instance can serve where that type is
         * expected. Both values still count in equality like any other constructor property.
         */
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_HERO_WIDE
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
    }
    /*----------------------------------------------Card 10------------------------------------------*/

    @n_2
    data class Card2x3ItemUiState(
        private val itemId: String,
        val imageUrl: String,
        val sourceImageUrl: String, // image url before resize
        val progress: Int,
        val hasPermission: Boolean,
        val shouldValidateDirect: Boolean,
        val tag: String,
        var isSeeAll: Boolean = false,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false
    ) : CardItemUiState(), ContentCardItem {
        /**
         * As in card one, isSeeAll is a var constructor property, so changing it changes equals
         * and hashCode. Its default of false applies when a builder leaves it out.
         */
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_2X3
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded
    }

    /*----------------------------------------------Card 11----------------------------------------*/

    @n_2
    data class CardElevenItemUiState(
        private val itemId: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val epigraphText: String,
        val imageUrl: String,
        @v_2 val placeholderImage: Int,
        val isImageRound: Boolean,
        val imageMargin: Int,
        @ColorRes val backgroundColor: Int,
        @v_2 val backgroundImage: Int,
        private val tag: String,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val tagTextColor: Int,
        val progress: Int,
        @ColorRes val progressColor: Int,
        val hasPermission: Boolean,
        val isReserved: Boolean,
        val hasPlayButton: Boolean,
        val hasVideo: Boolean,
        @ColorRes val playButtonBackgroundColor: Int,
        @ColorRes val playButtonColor: Int,
        @StyleRes val tertiaryStyle: Int = 0,
        val hasMoreMenu: Boolean,
        val sourceImageUrl: String, // image url before resize
        val isLink: Boolean,
        val isLive: Boolean,
        private val isExplicit: Boolean,
        val sourceStepData: StepData,
        private val source: String? = "",
        val shouldShowTertiaryDrawable: Boolean = true,
        override val stepData: StepData,
        private val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        private val completeInfoNeeded: Boolean = false,
        override val timestamp: Long = 0
    ) : CardItemUiState(), ContentCardItem, HasUiStateConfiguration, StepUiState {
        // tag, isExplicit and source are private constructor properties: callers cannot read them,
        // but they still take part in equals, hashCode and copy. source is nullable and has a
        // default.
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_ELEVEN
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        // Hand-written like card two's: it walks all 36 constructor properties, including the
        // private tag, isExplicit and source and both step data values. It matches a generated
        // equals, and it stays consistent with the generated hashCode only while each new
        // constructor property is added here too.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardElevenItemUiState) return false
            if (itemId != other.itemId) return false
            if (primaryInfo != other.primaryInfo) return false
            if (secondaryInfo != other.secondaryInfo) return false
            if (tertiaryInfo != other.tertiaryInfo) return false
            if (epigraphText != other.epigraphText) return false
            if (imageUrl != other.imageUrl) return false
            if (placeholderImage != other.placeholderImage) return false
            if (isImageRound != other.isImageRound) return false
            if (imageMargin != other.imageMargin) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundImage != other.backgroundImage) return false
            if (tag != other.tag) return false
            if (tagButtonBackgroundColor != other.tagButtonBackgroundColor) return false
            if (tagTextColor != other.tagTextColor) return false
            if (progress != other.progress) return false
            if (progressColor != other.progressColor) return false
            if (hasPermission != other.hasPermission) return false
            if (isReserved != other.isReserved) return false
            if (hasPlayButton != other.hasPlayButton) return false
            if (hasVideo != other.hasVideo) return false
            if (playButtonBackgroundColor != other.playButtonBackgroundColor) return false
            if (playButtonColor != other.playButtonColor) return false
            if (tertiaryStyle != other.tertiaryStyle) return false
            if (hasMoreMenu != other.hasMoreMenu) return false
            if (sourceImageUrl != other.sourceImageUrl) return false
            if (isLink != other.isLink) return false
            if (isLive != other.isLive) return false
            if (isExplicit != other.isExplicit) return false
            if (sourceStepData != other.sourceStepData) return false
            // source is a nullable String, so two nulls compare equal here, while a null against
            // an empty string counts as a difference.
            if (source != other.source) return false
            if (shouldShowTertiaryDrawable != other.shouldShowTertiaryDrawable) return false
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (uiStateConfiguration != other.uiStateConfiguration) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            if (timestamp != other.timestamp) return false
            return true
        }
    }

    /*----------------------------------------------Ref Card 1---------------------------------------*/

    @n_2
    data class RefCardOneItemUiState(
        private val itemId: String,
        val isBlurred: Boolean,
        override val extraData: ExtraData?,
        private val contentListTypeEnum: ContentListTypeEnum,
    ) : CardItemUiState(), ReferenceCardItem {
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.REF_CARD_ONE
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        /**
         * A mutable body property with no constructor slot: it starts false on each new instance
         * and is left out of equals, hashCode and toString. Because copy() builds a fresh
         * instance, copying a card whose flag was set to true yields one where it is false again.
         */
        override var isCompleteInfoNeeded: Boolean = false
    }

    /*----------------------------------------------Ref Card 11--------------------------------------*/

    @n_2
    data class RefCardElevenItemUiState(
        private val itemId: String,
        override val extraData: ExtraData?,
        private val contentListTypeEnum: ContentListTypeEnum,
    ) : CardItemUiState(), ReferenceCardItem {
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.REF_CARD_ELEVEN
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum
        /**
         * Same rule as the ref card one flag: it is set per instance, lost by copy and ignored by
         * equals.
         */
        override var isCompleteInfoNeeded: Boolean = false
    }

    /*----------------------------------------------Ref Card 2---------------------------------------*/
    @n_2
    data class RefCardItemUiState(
        private val itemId: String,
        override val extraData: ExtraData?,
        private val contentListTypeEnum: ContentListTypeEnum,
    ) : CardItemUiState(), ReferenceCardItem {
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.REF_CARD
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum

        /**
         * Same rule again: two reference cards with equal itemId, extraData and list type are
         * equal whatever this flag holds.
         */
        override var isCompleteInfoNeeded: Boolean = false
    }

    /*----------------------------------------------Stubs-------------------------------------------------*/

    @n_2
    data class CardTransactionItemUiState (
        private val itemId: String,
        val addressStreet: String,
        val addressCity: String,
        val addressZipCode: String,
        val date: String,
        val price: Long
    ) : CardItemUiState(), ContentCardItem {
        /**
         * Only the address fields, date and price come from the constructor, so they alone decide
         * equals and hashCode. The list type, step data and completion flag are fixed in the body.
         */
        override val id: String
            get() = itemId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_TRANSACTION

        /**
         * The getter reads contentListTypeEnum when called, not at declaration, so it returns
         * STANDARD even though the property is declared further down.
         */
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum

        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        //inner values
        private val contentListTypeEnum = ContentListTypeEnum.STANDARD
        /**
         * A new ExternalStepData is created for each transaction card. Since it is outside the
         * constructor, two cards with equal constructor values are equal even though each holds
         * its own step data object.
         */
        override val stepData = ExternalStepData()
        /**
         * Starts false on every instance and, being private, can be changed only from inside this
         * class.
         */
        private var completeInfoNeeded = false
    }

    /*----------------------------------------------Single types UiState--------------------------------*/

    @n_2
    data object EmptyCardItemUiState : CardItemUiState() {
        /**
         * A data object: a single instance, equal only to itself, whose toString is its class
         * name. Its id and type are constants, the same on every read.
         */
        override val id: String
            get() = ""
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.EMPTY

        /**
         * Comes from the private value below, fixed to STANDARD, so no caller can give the empty
         * card another list type.
         */
        override val contentListType: ContentListTypeEnum
            get() = contentListTypeEnum

        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * Both private values are set once, when the object is initialised. The getters above read
         * them only when called, so declaring them after the getters does not matter.
         */
        private val contentListTypeEnum = ContentListTypeEnum.STANDARD
        private val completeInfoNeeded = false
    }
}

/** The name the carousel adapters use for a card's state. */
typealias CardItemUiState2 = CardItemUiState
