/*
 * Binds a carousel or combo ContainerUiState into a shared multi-content header and a see-more
 * footer. The private properties read the same field from either subtype, so the binding helpers
 * need not branch on the type. bindMultiContent is the entry point and fixes the order: title,
 * linked-content indicator, see-all button, subtitle, footer, then the end barrier. The order
 * matters because the title reads the see-all button's visibility and the indicator reads the
 * title's visibility, both straight from the views. Taps on linked content go to a
 * StepDataCallback, and see-all taps go to a SeeAllClickListener.
 */
package app.home.feed

import clicklisteners.TaggedClickListener
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.cardstate.ContainerUiState
import app.cardstate.UiStateConfiguration
import app.carousel.isHero
import app.carousel.isLink
import app.carousel.isList
import app.carousel.isStandard
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataCallback
import app.library.LibraryButtonConfiguration
import androidx.core.widget.TextViewCompat
import app.ui.binding2.MultiContentHeaderBinding
import app.ui.binding2.SeeMoreBinding
import app.util3.increaseViewHitArea
import com.sydarix.qub.toolbox.loadImageWithDefaults

private val ContainerUiState.isHeaderVisible: Boolean
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> isMonoSource
        is ContainerUiState.ComboUiState -> isMonoSource
    }

private val ContainerUiState.isActionVisible: Boolean
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> isSeeAllVisible
        is ContainerUiState.ComboUiState -> isSeeAllVisible
    }

/**
 * Only carousels can report a light source tint. Combos always read as not following, so their
 * quick-follow button gets the default theme.
 */
private val ContainerUiState.isFollowing: Boolean
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> isSourceTintLight
        is ContainerUiState.ComboUiState -> false
    }

private val ContainerUiState.title: String
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> title
        is ContainerUiState.ComboUiState -> title
    }

private val ContainerUiState.subtitle: String
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> description
        is ContainerUiState.ComboUiState -> description
    }

private val ContainerUiState.actionStep: StepData
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> stepData
        is ContainerUiState.ComboUiState -> stepData
    }

private val ContainerUiState.linkedContentStepData: StepData
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> linkedContentStepData
        is ContainerUiState.ComboUiState -> linkedContentStepData
    }

private val ContainerUiState.logoUrl: String
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> sourceImageUrl
        is ContainerUiState.ComboUiState -> sourceImageUrl
    }

private val ContainerUiState.seeMoreSourceText: String?
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> sourceText
        is ContainerUiState.ComboUiState -> sourceText
    }

private val ContainerUiState.isLinkedContentFollowable: Boolean
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> isLinkedContentFollowable
        is ContainerUiState.ComboUiState -> isLinkedContentFollowable
    }

private val ContainerUiState.uiStateConfiguration: UiStateConfiguration?
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> uiStateConfiguration
        is ContainerUiState.ComboUiState -> uiStateConfiguration
    }

private val ContainerUiState.titleStyle: Int
    get() = when(this) {
        is ContainerUiState.CarouselUiState -> titleStyle
        is ContainerUiState.ComboUiState -> titleStyle
    }

private val ContainerUiState.isLinkedContentIndicatorVisible: Boolean
    get() = when(this){
        is ContainerUiState.CarouselUiState -> isLinkedContentIndicatorVisible
        is ContainerUiState.ComboUiState -> isLinkedContentIndicatorVisible
    }

private fun ContainerUiState.updateQuickFollowButton(headerBinding: MultiContentHeaderBinding) {
    if (isFollowing) {
        headerBinding.quickFollowButton.applyInverseTheme()
    }else{
        headerBinding.quickFollowButton.applyDefaultTheme()
    }
}

private fun ContainerUiState.bindHeaderLogo(headerBinding: MultiContentHeaderBinding) {
    val url = logoUrl
    // An empty URL hides the logo, overriding the VISIBLE that bindVisibility set just before.
    if (url.isNotEmpty()) {
        loadImageWithDefaults(headerBinding.logoImage, null, url)
    } else {
        headerBinding.logoImage.visibility = View.GONE
    }
}

// External step data gets no click listener
private fun ContainerUiState.bindClickListener(view: View, listener: StepDataCallback) {
    val stepData = linkedContentStepData
    // Setting null, rather than skipping, also removes any listener left on the view by an earlier
    // bind.
    if (stepData !is ExternalStepData) {
        view.setOnClickListener(TaggedClickListener(4, listener, stepData))
    } else {
        view.setOnClickListener(null)
    }
}

// TaggedClickListener kind 4
fun dispatchClick(listener: StepDataCallback, stepData: StepData, view: View) = handleContentClick(listener, stepData, view)

private fun handleContentClick(listener: StepDataCallback, stepData: StepData, view: View){
    listener.accept(stepData)
}

private fun ContainerUiState.bindLinkedContent(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    listener: StepDataCallback,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    // Only mono-source containers get a logo, source text, quick-follow button and linked click
    // listeners. Otherwise these views keep whatever they held, while bindVisibility has already
    // hidden them.
    if (isHeaderVisible){
        bindHeaderLogo(headerBinding)
        footerBinding.sourceText.text = seeMoreSourceText
        headerBinding.bindQuickFollow(this, lifecycleOwner, fragmentManager)
        bindLinkedClickListeners(headerBinding, footerBinding, listener)
    }
}

private fun ContainerUiState.bindLinkedClickListeners(headerBinding: MultiContentHeaderBinding, footerBinding: SeeMoreBinding, listener: StepDataCallback) {
    // The logo, footer text, source text and footer image all open the same linked content.
    bindClickListener(headerBinding.logoImage, listener)
    bindClickListener(footerBinding.text, listener)
    bindClickListener(footerBinding.sourceText, listener)
    bindClickListener(footerBinding.image, listener)
}

private fun ContainerUiState.bindVisibility(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding
) {
    val visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
    headerBinding.logoImage.visibility = visibility
    // The quick-follow button needs both a visible header and followable linked content, and
    // bindQuickFollow may still hide it afterwards.
    headerBinding.quickFollowButton.visibility = if (isHeaderVisible && isLinkedContentFollowable) View.VISIBLE else View.GONE
    footerBinding.text.visibility = visibility
    footerBinding.sourceText.visibility = visibility
    footerBinding.image.visibility = visibility
}

private fun MultiContentHeaderBinding.bindQuickFollow(containerUiState: ContainerUiState, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
    val quickFollow = containerUiState.uiStateConfiguration
    if (containerUiState.isLinkedContentFollowable) {
        // Only a ContentConfiguration carries the content needed to bind the follow button. Any
        // other or null configuration hides it.
        when(quickFollow) {
            is UiStateConfiguration.ContentConfiguration -> {
                quickFollowButton.bind(
                    LibraryButtonConfiguration(
                        quickFollow.contentDto,
                        lifecycleOwner,
                        fragmentManager
                    )
                )

                // The theme is set after the bind call, choosing inverse or default from
                // isFollowing.
                containerUiState.updateQuickFollowButton(this)
            }
            else -> {
                quickFollowButton.visibility = View.GONE
            }
        }
    }else{
        quickFollowButton.visibility = View.GONE
    }
}

private fun ContainerUiState.getPositionVisibility(adapterPosition: Int): Int{
    fun shouldShow() = if (this is ContainerUiState.CarouselUiState) (viewUiState?.showTitle() ?: false) else false
    // Only position 0 can be hidden. There a carousel shows the title when its view state's
    // showTitle() is true, and a combo never does. Example: a hero carousel with showTitle false
    // is GONE at position 0 but VISIBLE at position 3.
    return if (adapterPosition == 0) if (shouldShow()) View.VISIBLE else View.GONE else View.VISIBLE
}

private fun ContainerUiState.getTitleVisibility(): Int{
    fun shouldShow() = !title.isNullOrEmpty()
    return if (shouldShow()) View.VISIBLE else View.GONE
}

private fun ContainerUiState.getContentVisibility(adapterPosition: Int, actionVisibility: Int): Int{
    // The first matching case wins, so a mono-source container hides its title whatever its list
    // type. Standard containers with an empty title become GONE or INVISIBLE depending on the
    // see-all button, and INVISIBLE keeps the layout space. Example: a standard type with an empty
    // title gives INVISIBLE when see-all is VISIBLE and GONE when see-all is GONE.
    return when {
        isHeaderVisible -> View.GONE
        isList(contentListType) -> getTitleVisibility()
        isHero(contentListType) -> getPositionVisibility(adapterPosition)
        isLink(contentListType) -> View.GONE
        shouldHideSeeAll(actionVisibility) -> View.GONE
        shouldShowSeeAll(actionVisibility) -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

private fun ContainerUiState.bindTitle(headerBinding: MultiContentHeaderBinding, adapterPosition: Int, listener: StepDataCallback) {
    val title = headerBinding.title

    TextViewCompat.setTextAppearance(title, titleStyle)
    title.setTextAppearance(titleStyle)

    headerBinding.title.text = this.title
    // actionVisibility is read from the view. Because bindSeeAllButton runs later in
    // bindMultiContent, it still holds the button's visibility from the previous bind or its
    // initial value.
    headerBinding.title.visibility = getContentVisibility(adapterPosition, headerBinding.seeAllButton.visibility)

    // The title opens the linked content too, unless the step data is external.
    bindClickListener(headerBinding.title, listener)
}

// Check if the title is empty for the given content list type
private fun ContainerUiState.isTitleEmpty(): Boolean {
    // Returns false for every non-standard type, so the two see-all checks below only ever affect
    // standard containers.
    return isStandard(contentListType) && title.isNullOrEmpty()
}

// An empty title is hidden when the see-all button is not visible
private fun ContainerUiState.shouldHideSeeAll(actionVisibility: Int): Boolean {
    return isTitleEmpty() && actionVisibility != View.VISIBLE
}

// An empty title keeps its space when the see-all button is visible
private fun ContainerUiState.shouldShowSeeAll(actionVisibility: Int): Boolean {
    return isTitleEmpty() && actionVisibility == View.VISIBLE
}

private fun ContainerUiState.shouldShowEndBarrier(): Boolean{
    // The end barrier shows only when neither the see-all button nor the linked-content indicator
    // is meant to be shown.
    return !isActionVisible && !isLinkedContentIndicatorVisible
}

private fun ContainerUiState.bindLinkedContentIndicator(headerBinding: MultiContentHeaderBinding, listener: StepDataCallback) {
    headerBinding.linkedContentIndicator.apply {
        bindClickListener(this, listener)
        // Depends on bindTitle having run, since the indicator shows only beside a visible title.
        // Its click listener is set even when it ends up hidden.
        visibility = if(isLinkedContentIndicatorVisible && headerBinding.title.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}

private fun ContainerUiState.bindSeeAllButton(headerBinding: MultiContentHeaderBinding, clickListener: SeeAllClickListener?, adapterPosition: Int) {
    headerBinding.seeAllButton.apply {
        // Visibility comes from the state flag alone, without looking at the title.
        visibility = if (isActionVisible) View.VISIBLE else View.GONE
        increaseViewHitArea()
        // The click reports the position given by the caller, which bindMultiContent takes from
        // actionAdapterPosition rather than adapterPosition.
        setOnClickListener {
            handleActionClick(this@bindSeeAllButton, clickListener, adapterPosition, it)
        }
    }
}

private fun handleActionClick(state: ContainerUiState, listener: SeeAllClickListener?, position: Int, view: View) {
    // With a null listener the tap does nothing, and only the position is passed on.
    listener?.onItemClick(position)
}

private fun ContainerUiState.bindFooter(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    listener: StepDataCallback,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    // Visibility is set before the linked content is bound, so the logo and quick-follow hiding
    // done there wins over it.
    bindVisibility(headerBinding, footerBinding)
    bindLinkedContent(headerBinding, footerBinding, listener, lifecycleOwner, fragmentManager)
}

private fun ContainerUiState.bindSubtitle(binding: MultiContentHeaderBinding) {
    val subtitle = this.subtitle
    binding.subTitle.text = subtitle
    // A subtitle of only whitespace, such as "  ", counts as blank and hides the view.
    binding.subTitle.visibility = if(subtitle.isNotBlank()) View.VISIBLE else View.GONE
}

fun bindMultiContent(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: ContainerUiState,
    adapterPosition: Int,
    actionAdapterPosition: Int,
    seeAllClickListener: SeeAllClickListener?,
    onMultiContentClickListener: StepDataCallback,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    // bindTitle must come before bindLinkedContentIndicator, which reads the title's resulting
    // visibility.
    state.bindTitle(headerBinding, adapterPosition, onMultiContentClickListener)
    state.bindLinkedContentIndicator(headerBinding, onMultiContentClickListener)
    state.bindSeeAllButton(headerBinding, seeAllClickListener, actionAdapterPosition)
    state.bindSubtitle(headerBinding)
    state.bindFooter(headerBinding, footerBinding, onMultiContentClickListener, lifecycleOwner, fragmentManager)

    headerBinding.parentEndBarrier.visibility = if (state.shouldShowEndBarrier()) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
