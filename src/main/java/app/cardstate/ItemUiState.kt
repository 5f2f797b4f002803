/*
 * Defines the immutable UI states for single list items as one sealed hierarchy: an ad slot, three
 * content card layouts, two custom page layouts and a singleton empty placeholder. Each subclass
 * maps its own constructor fields onto the shared members id, type, isCompleteInfoNeeded and
 * contentListType. The base class forwards contentListType to the abstract contentListTypeEnum, so
 * each subclass supplies that value only once. Every class with a constructor writes its own
 * equals, hashCode and toString over all of its constructor properties, private ones included, so
 * two instances built from the same values compare equal and hash alike. Adding a field to any
 * class means updating all three methods together.
 */
package app.cardstate

import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import app.content.ContentCardItem
import app.content.StepData
import androidx.annotation.ColorInt
import androidx.annotation.AnyRes as ResId
import androidx.annotation.Keep

/**
 * Keep tells the Android code shrinker not to remove or rename this class. It is repeated on each
 * nested class because the annotation does not cascade to members declared inside.
 */
@Keep
sealed class ItemUiState : UiState {
    /**
     * Each subclass provides this value either as a constructor property or, in the empty object,
     * as a private constant.
     */
    abstract val contentListTypeEnum: ContentListTypeEnum
    /**
     * This getter forwards instead of storing a second copy, so contentListType and
     * contentListTypeEnum can never disagree.
     */
    override val contentListType: ContentListTypeEnum get() = contentListTypeEnum

    /**
     * An ad slot. It carries the ad request inputs (context map, unit and size list) but has no
     * step data or configuration.
     */
    @Keep
    class AdItemUiState(
        private val itemId: String,
        val adContext: Map<String, String>,
        val adUnit: String,
        val adSizes: List<String>,
        override val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {

        /**
         * Exposes the private constructor itemId as read-only. The same pattern repeats in every
         * class below.
         */
        override val id: String
            get() = itemId

        /**
         * The type is a constant per class rather than a constructor argument, so an AdItemUiState
         * always reports CARD_AD.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_AD

        /**
         * Ads have no per-instance flag for this, so every ad state answers false.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = false

        /**
         * Checks run field by field and return on the first mismatch. A subclass or foreign type
         * fails the is check before any field is read.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdItemUiState) return false
            // itemId is private but still readable here, because other has been smart-cast to this
            // same class.
            if (itemId != other.itemId) return false
            // Map and list comparisons are structural. Two ads with equal entries in adContext and
            // the same adSizes in the same order compare equal.
            if (adContext != other.adContext) return false
            if (adUnit != other.adUnit) return false
            if (adSizes != other.adSizes) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            return true
        }

        /**
         * Standard 31-multiplier fold over the same fields equals uses, so equal objects always
         * give equal hashes. For example, if the itemId hash were 1 and the adContext hash 2, the
         * result after the second step would be 31 * 1 + 2 = 33. Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + adContext.hashCode()
            result = 31 * result + adUnit.hashCode()
            result = 31 * result + adSizes.hashCode()
            result = 31 * result + contentListTypeEnum.hashCode()
            return result
        }

        /**
         * The string includes the private itemId, so logs show the full state.
         */
        override fun toString(): String {
            return "AdItemUiState(itemId=$itemId, adContext=$adContext," +
                    " adUnit=$adUnit, adSizes=$adSizes," +
                    " contentListTypeEnum=$contentListTypeEnum)"
        }
    }

    /**
     * The widest card state. It holds text, colors, image and video sources, tag, play button
     * styling and three StepData values, plus configuration, the complete-info flag and a
     * timestamp.
     */
    @Keep
    class CardSixItemUiState(
        private val itemId: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val highlightText: String,
        val buttonText: String,
        @ColorInt val primaryTextColor: Int,
        @ColorInt val secondaryTextColor: Int,
        @ColorInt val tertiaryTextColor: Int,
        @ColorInt val highlightTextColor: Int,
        val hideInfo: Boolean,
        val hideBottomBar: Boolean,
        val imageUrl: String,
        val blurryImageUrl: String,
        @ResId val placeholderImage: Int,
        val imageMargin: Int,
        @ColorInt val backgroundColor: Int,
        val isImageRound: Boolean,
        val isLive: Boolean,
        val isLink: Boolean,
        val tag: String,
        @ColorInt val tagButtonBackgroundColor: Int,
        @ColorInt val tagTextColor: Int,
        val hasPermission: Boolean,
        val isReserved: Boolean,
        val hasPlayButton: Boolean,
        @ColorInt val playButtonBackgroundColor: Int,
        @ColorInt val playButtonColor: Int,
        val videoUrl: String,
        val sourceImageUrl: String,
        val interestText: String,
        val interestStepData: StepData,
        private val sourceStepData: StepData,
        override val stepData: StepData,
        override val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        private val completeInfoNeeded: Boolean,
        override val timestamp: Long,
    ) : ItemUiState(), ContentCardItem, HasUiStateConfiguration, StepUiState {

        // Returns the constructor itemId, which stays private so only this getter exposes it.
        override val id: String
            get() = itemId

        // Fixed per class, like the other subclasses.
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_SIX

        // Unlike the ad state, this answer comes from the per-instance constructor flag
        // completeInfoNeeded.
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        // Every constructor property takes part, including timestamp. Two states that differ only
        // in timestamp are therefore unequal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardSixItemUiState) return false
            if (itemId != other.itemId) return false
            if (primaryInfo != other.primaryInfo) return false
            if (secondaryInfo != other.secondaryInfo) return false
            if (tertiaryInfo != other.tertiaryInfo) return false
            if (highlightText != other.highlightText) return false
            if (buttonText != other.buttonText) return false
            if (primaryTextColor != other.primaryTextColor) return false
            if (secondaryTextColor != other.secondaryTextColor) return false
            if (tertiaryTextColor != other.tertiaryTextColor) return false
            if (highlightTextColor != other.highlightTextColor) return false
            if (hideInfo != other.hideInfo) return false
            if (hideBottomBar != other.hideBottomBar) return false
            if (imageUrl != other.imageUrl) return false
            if (blurryImageUrl != other.blurryImageUrl) return false
            if (placeholderImage != other.placeholderImage) return false
            if (imageMargin != other.imageMargin) return false
            if (backgroundColor != other.backgroundColor) return false
            if (isImageRound != other.isImageRound) return false
            if (isLive != other.isLive) return false
            if (isLink != other.isLink) return false
            if (tag != other.tag) return false
            if (tagButtonBackgroundColor != other.tagButtonBackgroundColor) return false
            if (tagTextColor != other.tagTextColor) return false
            if (hasPermission != other.hasPermission) return false
            if (isReserved != other.isReserved) return false
            if (hasPlayButton != other.hasPlayButton) return false
            if (playButtonBackgroundColor != other.playButtonBackgroundColor) return false
            if (playButtonColor != other.playButtonColor) return false
            if (videoUrl != other.videoUrl) return false
            if (sourceImageUrl != other.sourceImageUrl) return false
            if (interestText != other.interestText) return false
            if (interestStepData != other.interestStepData) return false
            // sourceStepData is private and has no other use in this class, yet it still decides
            // equality and hashing.
            if (sourceStepData != other.sourceStepData) return false
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (uiStateConfiguration != other.uiStateConfiguration) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            // timestamp is compared last. Any change to it alone still makes the states differ.
            if (timestamp != other.timestamp) return false

            return true
        }

        // Fields are folded in the same order equals checks them, although the order only has to
        // be consistent for the hash itself.
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + primaryInfo.hashCode()
            result = 31 * result + secondaryInfo.hashCode()
            result = 31 * result + tertiaryInfo.hashCode()
            result = 31 * result + highlightText.hashCode()
            result = 31 * result + buttonText.hashCode()
            // Color ints are added as they are. ARGB values with a high alpha byte are negative,
            // which the wrapping arithmetic tolerates.
            result = 31 * result + primaryTextColor
            result = 31 * result + secondaryTextColor
            result = 31 * result + tertiaryTextColor
            result = 31 * result + highlightTextColor
            // Booleans contribute 1 for true and 0 for false. So if hideInfo is true and the
            // running result is r, the next result is 31 * r + 1.
            result = 31 * result + (if (hideInfo) 1 else 0)
            result = 31 * result + (if (hideBottomBar) 1 else 0)
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + blurryImageUrl.hashCode()
            // The resource id from placeholderImage is added raw, the same as the color fields.
            result = 31 * result + placeholderImage
            result = 31 * result + imageMargin
            result = 31 * result + backgroundColor
            result = 31 * result + (if (isImageRound) 1 else 0)
            result = 31 * result + (if (isLive) 1 else 0)
            result = 31 * result + (if (isLink) 1 else 0)
            result = 31 * result + tag.hashCode()
            result = 31 * result + tagButtonBackgroundColor
            result = 31 * result + tagTextColor
            result = 31 * result + (if (hasPermission) 1 else 0)
            result = 31 * result + (if (isReserved) 1 else 0)
            result = 31 * result + (if (hasPlayButton) 1 else 0)
            result = 31 * result + playButtonBackgroundColor
            result = 31 * result + playButtonColor
            result = 31 * result + videoUrl.hashCode()
            result = 31 * result + sourceImageUrl.hashCode()
            result = 31 * result + interestText.hashCode()
            result = 31 * result + interestStepData.hashCode()
            result = 31 * result + sourceStepData.hashCode()
            result = 31 * result + stepData.hashCode()
            result = 31 * result + contentListTypeEnum.hashCode()
            result = 31 * result + uiStateConfiguration.hashCode()
            result = 31 * result + (if (completeInfoNeeded) 1 else 0)
            // Long.hashCode folds the 64-bit timestamp into an Int by xoring its high and low
            // halves.
            result = 31 * result + timestamp.hashCode()
            return result
        }

        // The string lists every field in declaration order, private ones included.
        override fun toString(): String {
            return "CardSixItemUiState(itemId=$itemId, primaryInfo=$primaryInfo," +
                    " secondaryInfo=$secondaryInfo, tertiaryInfo=$tertiaryInfo," +
                    " highlightText=$highlightText, buttonText=$buttonText," +
                    " primaryTextColor=$primaryTextColor, secondaryTextColor=$secondaryTextColor," +
                    " tertiaryTextColor=$tertiaryTextColor, highlightTextColor=$highlightTextColor," +
                    " hideInfo=$hideInfo, hideBottomBar=$hideBottomBar," +
                    " imageUrl=$imageUrl, blurryImageUrl=$blurryImageUrl," +
                    " placeholderImage=$placeholderImage, imageMargin=$imageMargin," +
                    " backgroundColor=$backgroundColor, isImageRound=$isImageRound," +
                    " isLive=$isLive, isLink=$isLink," +
                    " tag=$tag, tagButtonBackgroundColor=$tagButtonBackgroundColor," +
                    " tagTextColor=$tagTextColor, hasPermission=$hasPermission," +
                    " isReserved=$isReserved, hasPlayButton=$hasPlayButton," +
                    " playButtonBackgroundColor=$playButtonBackgroundColor," +
                    " playButtonColor=$playButtonColor, videoUrl=$videoUrl," +
                    " sourceImageUrl=$sourceImageUrl, interestText=$interestText," +
                    " interestStepData=$interestStepData, sourceStepData=$sourceStepData," +
                    " stepData=$stepData, contentListTypeEnum=$contentListTypeEnum," +
                    " uiStateConfiguration=$uiStateConfiguration," +
                    " completeInfoNeeded=$completeInfoNeeded, timestamp=$timestamp)"
        }
    }

    /**
     * A smaller standalone card. It has no UiStateConfiguration and does not implement
     * HasUiStateConfiguration, unlike the sixth card.
     */
    @Keep
    class CardTenStandaloneItemUiState(
        private val itemId: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val buttonText: String,
        val imageUrl: String,
        @ResId val placeholderImage: Int,
        val hasPermission: Boolean,
        val isReserved: Boolean,
        val isLive: Boolean,
        override val stepData: StepData,
        override val contentListTypeEnum: ContentListTypeEnum,
        private val completeInfoNeeded: Boolean = false,
        override val timestamp: Long = 0L,
    ) : ItemUiState(), ContentCardItem, StepUiState {

        /**
         * Returns the private itemId.
         */
        override val id: String
            get() = itemId

        /**
         * Fixed per class.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CARD_TEN

        /**
         * Backed by completeInfoNeeded, which defaults to false when the caller omits it.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * Defaulted fields still take part. A state built with the default timestamp 0L differs
         * from one given any other timestamp.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CardTenStandaloneItemUiState) return false
            if (itemId != other.itemId) return false
            if (primaryInfo != other.primaryInfo) return false
            if (secondaryInfo != other.secondaryInfo) return false
            if (buttonText != other.buttonText) return false
            if (imageUrl != other.imageUrl) return false
            if (placeholderImage != other.placeholderImage) return false
            if (hasPermission != other.hasPermission) return false
            if (isReserved != other.isReserved) return false
            if (isLive != other.isLive) return false
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * Same 31-based fold as the other classes, with booleans as 1 or 0 and the Int resource id
         * added directly.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + primaryInfo.hashCode()
            result = 31 * result + secondaryInfo.hashCode()
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + placeholderImage
            result = 31 * result + (if (hasPermission) 1 else 0)
            result = 31 * result + (if (isReserved) 1 else 0)
            result = 31 * result + (if (isLive) 1 else 0)
            result = 31 * result + stepData.hashCode()
            result = 31 * result + contentListTypeEnum.hashCode()
            result = 31 * result + (if (completeInfoNeeded) 1 else 0)
            result = 31 * result + timestamp.hashCode()
            return result
        }

        /**
         * The string includes the defaulted completeInfoNeeded and timestamp even when the caller
         * left them at their defaults.
         */
        override fun toString(): String {
            return "CardTenStandaloneItemUiState(itemId=$itemId, primaryInfo=$primaryInfo," +
                    " secondaryInfo=$secondaryInfo, buttonText=$buttonText," +
                    " imageUrl=$imageUrl, placeholderImage=$placeholderImage," +
                    " hasPermission=$hasPermission, isReserved=$isReserved," +
                    " isLive=$isLive, stepData=$stepData," +
                    " contentListTypeEnum=$contentListTypeEnum," +
                    " completeInfoNeeded=$completeInfoNeeded, timestamp=$timestamp)"
        }
    }

    /**
     * A custom page item that groups a title and icon with a list of transaction item states taken
     * from CardItemUiState.
     */
    @Keep
    class CustomPageRealEstateItemUiState(
        private val itemId: String,
        val title: String,
        val iconUrl: String,
        val transactions: List<CardItemUiState.CardTransactionItemUiState>,
        override val stepData: StepData,
        override val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        private val completeInfoNeeded: Boolean,
        override val timestamp: Long,
    ) : ItemUiState(), ContentCardItem, HasUiStateConfiguration, StepUiState {

        /**
         * Returns the private itemId.
         */
        override val id: String
            get() = itemId

        /**
         * Fixed per class.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE

        /**
         * Backed by the constructor flag.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * Field-by-field comparison that stops at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomPageRealEstateItemUiState) return false
            if (itemId != other.itemId) return false
            if (title != other.title) return false
            if (iconUrl != other.iconUrl) return false
            // List equality is element-wise and order-sensitive, so it depends on equals in
            // CardTransactionItemUiState. The same list in a different order makes the states
            // unequal.
            if (transactions != other.transactions) return false
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (uiStateConfiguration != other.uiStateConfiguration) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * transactions.hashCode combines the hashes of its elements in order, which keeps it
         * consistent with the list comparison in equals.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + iconUrl.hashCode()
            result = 31 * result + transactions.hashCode()
            result = 31 * result + stepData.hashCode()
            result = 31 * result + contentListTypeEnum.hashCode()
            result = 31 * result + uiStateConfiguration.hashCode()
            result = 31 * result + (if (completeInfoNeeded) 1 else 0)
            result = 31 * result + timestamp.hashCode()
            return result
        }

        /**
         * Printing transactions calls toString on every element, so the output grows with the
         * length of the list.
         */
        override fun toString(): String {
            return "CustomPageRealEstateItemUiState(itemId=$itemId," +
                    " title=$title, iconUrl=$iconUrl," +
                    " transactions=$transactions, stepData=$stepData," +
                    " contentListTypeEnum=$contentListTypeEnum," +
                    " uiStateConfiguration=$uiStateConfiguration," +
                    " completeInfoNeeded=$completeInfoNeeded, timestamp=$timestamp)"
        }
    }

    /**
     * A custom page item with a title, description and image. buttonText here is an Int rather
     * than a String.
     */
    @Keep
    class CustomPageNotificationsItemUiState(
        private val itemId: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val buttonText: Int,
        override val stepData: StepData,
        override val contentListTypeEnum: ContentListTypeEnum,
        override val uiStateConfiguration: UiStateConfiguration,
        private val completeInfoNeeded: Boolean,
        override val timestamp: Long,
    ) : ItemUiState(), ContentCardItem, HasUiStateConfiguration, StepUiState {

        /**
         * Returns the private itemId.
         */
        override val id: String
            get() = itemId

        /**
         * Fixed per class.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS

        /**
         * Backed by the constructor flag.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = completeInfoNeeded

        /**
         * Every constructor property is compared, and the method stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomPageNotificationsItemUiState) return false
            if (itemId != other.itemId) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (imageUrl != other.imageUrl) return false
            if (buttonText != other.buttonText) return false
            if (stepData != other.stepData) return false
            if (contentListTypeEnum != other.contentListTypeEnum) return false
            if (uiStateConfiguration != other.uiStateConfiguration) return false
            if (completeInfoNeeded != other.completeInfoNeeded) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * Same fold as the other classes, with timestamp hashed through Long.hashCode.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + imageUrl.hashCode()
            // Int.hashCode returns the value itself, so this step matches the raw addition used
            // for Int fields elsewhere.
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + stepData.hashCode()
            result = 31 * result + contentListTypeEnum.hashCode()
            result = 31 * result + uiStateConfiguration.hashCode()
            result = 31 * result + (if (completeInfoNeeded) 1 else 0)
            result = 31 * result + timestamp.hashCode()
            return result
        }

        /**
         * Prints buttonText as its numeric value.
         */
        override fun toString(): String {
            return "CustomPageNotificationsItemUiState(itemId=$itemId," +
                    " title=$title, description=$description," +
                    " imageUrl=$imageUrl, buttonText=$buttonText," +
                    " stepData=$stepData, contentListTypeEnum=$contentListTypeEnum," +
                    " uiStateConfiguration=$uiStateConfiguration," +
                    " completeInfoNeeded=$completeInfoNeeded, timestamp=$timestamp)"
        }
    }

    /**
     * A singleton placeholder with fixed values for every member. Because only one instance
     * exists, identity and equality coincide.
     */
    @Keep
    object EmptyStandaloneItemUiState : ItemUiState() {

        /**
         * Private constant behind isCompleteInfoNeeded, so the empty state never asks for complete
         * info.
         */
        private val COMPLETE_INFO_NEEDED = false

        /**
         * Private constant behind contentListTypeEnum, so the placeholder always reports
         * STANDALONE.
         */
        private val CONTENT_LIST_TYPE = ContentListTypeEnum.STANDALONE

        /**
         * The id is a fixed literal shared by every reference to the object.
         */
        override val id: String
            get() = ""

        /**
         * Reports EMPTY so it can be told apart from every card type.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.EMPTY

        /**
         * Returns the STANDALONE constant declared above.
         */
        override val contentListTypeEnum: ContentListTypeEnum
            get() = CONTENT_LIST_TYPE

        /**
         * Returns the constant declared above, which is false.
         */
        override val isCompleteInfoNeeded: Boolean
            get() = COMPLETE_INFO_NEEDED

        /**
         * The first check succeeds for the singleton itself. The is check covers any other
         * reference to the same object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is EmptyStandaloneItemUiState
        }

        /**
         * Any fixed value meets the contract here, since every equal value is this one instance.
         */
        override fun hashCode(): Int = 866752545

        /**
         * There are no fields to print, so only the name is returned.
         */
        override fun toString(): String = "EmptyStandaloneItemUiState"
    }
}
