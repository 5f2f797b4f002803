/*
 * Shows one instant story as a set of swipeable slides, fetched by the slug from the navigation
 * arguments. onViewCreated registers the observers before asking the view model to fetch, so the
 * story, the loading flag and the error events all reach the view through LiveData tied to the
 * view lifecycle. When a story arrives it is themed from its source code, the pager and its tab
 * indicator are built, the tap zones and buttons are wired, and the source icon and follow button
 * are set up. Tapping past the first or last slide hands control to the pager listener. The
 * binding exists only between onCreateView and onDestroyView, so every view access is null-safe.
 */
package com.sydarix.qub.toolbox.telneVex

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import instantstory.InstantStoryAdapter
import instantstory.InstantStoryPagerListener
import instantstory.InstantStoryViewModel
import instantstory.getDarkTextColor
import instantstory.getLightTextColor
import instantstory.getSourceColor
import instantstory.usesLightText
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.BaseToolbarFragment
import com.sydarix.qub.toolbox.FeedNavigationActions
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import com.sydarix.tvaplus.R
import app.library.LibraryButtonConfiguration
import qub.error.MessageIOException
import app.ui.binding2.HomePageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.buildSvgUrl
import androidx.annotation.Keep as Keep2
import app.content.model.toFeedDto

/**
 * Because the only constructor parameter has a default, Kotlin also emits a no-argument
 * constructor, which the framework calls when it recreates the fragment; in that case
 * pagerListener is null.
 */
@Keep2
class InstantStoryFragment(private val pagerListener: InstantStoryPagerListener? = null) : BaseToolbarFragment() {

    // A page recreated from saved state has no listener of its own: its pager's fragment is it.
    private val instantStoryViewPagerListener get() = pagerListener ?: parentFragment as InstantStoryPagerListener

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel by viewModel<InstantStoryViewModel>()
    /**
     * Non-null only from onCreateView until onDestroyView; callbacks that fire outside that window
     * find null and do nothing.
     */
    private var binding: HomePageBinding? = null
    /**
     * Keeps one neighbouring slide on each side built, so stepping by one page has it ready.
     */
    private val offscreenPageLimit: Int = 1

    private fun observeViewModel() {
        observeStories()
        observeLoading()
        observeErrors()
    }

    /**
     * Inflated without attaching, because the fragment manager adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (HomePageBinding.inflate(inflater, container, false)).also {
            binding = it
        }.root
    }

    private fun setupBackButton() {
        binding?.headerImage?.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        observeViewModel()
        // Observers are already registered, so the fetched story is rendered as soon as it is
        // posted.
        viewModel.fetchInstantStory(getNavigationArgument())
    }

    /**
     * With no arguments bundle an empty slug is passed on to the fetch.
     */
    private fun getNavigationArgument(): String =
        arguments?.let { InstantStoryFragmentArgs.fromBundle(it).slug } ?: ""

    override fun onDestroyView() {
        // Clearing the adapter first stops the pager holding on to it after the view is gone.
        binding?.pager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The adapter must be set before TabLayoutMediator.attach, which fails on a pager with no
     * adapter. The empty configure lambda leaves the tabs without text, so they act only as one
     * dot per slide.
     */
    private fun setupPager(instantStoryDto: InstantStoryDto) {
        binding?.pager?.offscreenPageLimit = offscreenPageLimit
        binding?.pager?.adapter = InstantStoryAdapter(instantStoryDto)
        val indicatorLayout = selectIndicatorLayout(instantStoryDto)
        val viewPager = binding?.pager
        if (indicatorLayout != null && viewPager != null) {
            TabLayoutMediator(indicatorLayout, viewPager) { _, _ -> }.attach()
        }
    }

    /**
     * A light-text source code selects primary tabs and hides the secondary ones; any other code
     * selects secondary tabs. With no code, secondary tabs are returned and visibility is left
     * unchanged.
     */
    private fun selectIndicatorLayout(instantStoryDto: InstantStoryDto): TabLayout? =
        instantStoryDto.sourceReference?.code?.let { code ->
            if (usesLightText(code)) {
                binding?.secondaryTabs?.visibility = View.INVISIBLE
                binding?.primaryTabs?.visibility = View.VISIBLE
                binding?.primaryTabs
            } else {
                binding?.secondaryTabs?.visibility = View.VISIBLE
                binding?.primaryTabs?.visibility = View.GONE
                binding?.secondaryTabs
            }
        } ?: binding?.secondaryTabs

    private fun onPreviousAction(view: View) {
        goPrevious()
    }
    private fun onNextAction(view: View) {
        goNext()
    }

    private fun applyBackgroundColor(color: String) {
        // Skipped while detached, since the colour lookup needs a context.
        val ctx = context ?: return
        binding?.container?.setBackgroundColor(getSourceColor(ctx, color))
    }

    private fun applyColors(color: String) {
        // The dark colour tints the back image, spinner and button background; the button text
        // takes the light colour. The follow button uses its inverse theme for light-text codes.
        val colorRes = getDarkTextColor(color)
        binding?.headerImage?.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))
        binding?.progressBar?.indeterminateDrawable?.setTint(ContextCompat.getColor(requireContext(), colorRes))
        binding?.button?.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes)))
        binding?.button?.setTextColor(ContextCompat.getColor(requireContext(), getLightTextColor(color)))
        if (usesLightText(color)) {
            binding?.followButton?.applyInverseTheme()
        }
        else {
            binding?.followButton?.applyDefaultTheme()
        }
    }

    private fun applyTheme(instantStoryDto: InstantStoryDto) {
        instantStoryDto.sourceReference?.code?.let { code ->
            applyBackgroundColor(code)
            applyColors(code)
        }
    }

    private fun setupClickListeners(instantStoryDto: InstantStoryDto) {
        // The divider steps back and the footer divider steps forward; the button opens the
        // current slide's story and the icon opens the source feed.
        binding?.divider?.setOnClickListener {
            onPreviousAction(it)
        }
        binding?.footerDivider?.setOnClickListener {
            onNextAction(it)
        }

        binding?.button?.setOnClickListener {
            openContent(instantStoryDto, it)
        }
        binding?.iconImage?.setOnClickListener {
            openSource(instantStoryDto, it)
        }
    }

    private fun loadSourceImage(instantStoryDto: InstantStoryDto) {
        val url = instantStoryDto.sourceReference?.code
        val format = instantStoryDto.sourceImageFormat
        // Nothing loads unless both the code, which doubles as the image path, and the format
        // string are present.
        if (url.isNullOrEmpty() || format.isNullOrEmpty()) {
            return
        }

        val imageView = binding?.iconImage
        val platformKey = viewModel.getPlatformKey()
        // A format name that matches no enum constant falls back to COLOR instead of throwing.
        val sourceImageFormat = try {
            SourceImageFormat.valueOf(format)
        } catch (e: IllegalArgumentException) {
            SourceImageFormat.COLOR
        }
        val iconUrl = buildSvgUrl(platformKey, url, sourceImageFormat)
        loadImageWithDefaults(imageView, null, iconUrl)
    }

    /**
     * Returns false with no binding, since null is not equal to 0.
     */
    private fun isFirstPage(): Boolean = binding?.pager?.currentItem == 0

    // An empty or missing pager counts as being on the last page.
    private fun isLastPage(): Boolean {
        val currentItem = binding?.pager?.currentItem ?: return true
        val stateAdapter = binding?.pager?.adapter
        val totalItems = stateAdapter?.itemCount ?: 0
        return currentItem == totalItems - 1 || totalItems < 1
    }

    private fun goNext() {
        instantStoryViewPagerListener.onPreviousStory()
        // On the last slide the listener moves to the next story; otherwise the pager advances one
        // slide without animation, e.g. 3 slides at index 1 go to index 2.
        if (isLastPage()) {
            instantStoryViewPagerListener.onNextStory()
        } else {
            binding?.pager?.apply {
                setCurrentItem(currentItem + 1, false)
            }
        }
    }

    private fun goPrevious() {
        instantStoryViewPagerListener.onPreviousStory()
        // On the first slide the listener dismisses; otherwise the pager steps back one slide.
        if (isFirstPage()) {
            instantStoryViewPagerListener.onDismiss()
        } else {
            binding?.pager?.apply {
                setCurrentItem(currentItem - 1, false)
            }
        }
    }

    private fun openContent(dto: InstantStoryDto, view: View) {
        val i = binding?.pager?.currentItem ?: return
        // Guards the index against the story list captured when the listener was set, e.g. 3
        // stories and current item 3 navigates nowhere.
        if (dto.stories.size > i) {
            findNavController().navigate(
                StoryDirections.storyAction(dto.stories[i].slug),
            )
        }
    }

    private fun observeStories() {
        // Each emission re-themes the screen and rebuilds the pager with a fresh adapter and
        // mediator.
        viewModel.getStory().observe(viewLifecycleOwner) { instantStoryDto ->
            applyTheme(instantStoryDto)
            setupPager(instantStoryDto)
            setupClickListeners(instantStoryDto)
            loadSourceImage(instantStoryDto)
            setupFollowButton(instantStoryDto)
        }
    }

    private fun observeLoading() {
        viewModel.dialogEvents.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.frame?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun observeErrors() {
        binding?.errorBinding?.reloadButton?.setOnClickListener { retryLoad(it) }
        viewModel.screenEvents.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                // Only message-bearing errors get a shown message; getContentIfNotHandled then
                // marks the event consumed, so a redelivery after a configuration change does not
                // show it again. Every unhandled error still switches to the error state.
                if (event.peekContent() is MessageIOException) {
                    context.showErrorIfUnhandled(event)
                }
                event.getContentIfNotHandled()
                showErrorState()
            }
        }

    }

    private fun showErrorState() {
        // Visibility changes come before the context check, so the error layout appears even when
        // detached; only the white-on-black colouring needs the context.
        binding?.errorBinding?.secondaryLayout?.visibility = View.VISIBLE
        binding?.button?.visibility = View.GONE
        val ctx = context ?: return
        val textColor = ContextCompat.getColor(ctx, R.color.white)
        binding?.errorBinding?.secondaryLayout?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
        binding?.errorBinding?.errorImageView?.setColorFilter(textColor)
        (binding?.errorBinding?.errorTextView as? TextView)?.setTextColor(textColor)
        (binding?.errorBinding?.reloadButton as? TextView)?.setTextColor(textColor)
    }

    private fun retryLoad(view: View) {
        // Refetches with the same slug and restores the normal layout; a new failure brings the
        // error state back through observeErrors.
        viewModel.fetchInstantStory(getNavigationArgument())
        binding?.errorBinding?.secondaryLayout?.visibility = View.GONE
        binding?.button?.visibility = View.VISIBLE
    }

    private fun openSource(instantStoryDto: InstantStoryDto, it: View) {
        // The analytics record carries the content source type and the source id; the id and slug
        // are passed through even when null.
        findNavController().navigate(
            FeedNavigationActions.create(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    instantStoryDto.sourceReference?.id
                ),
                instantStoryDto.sourceReference?.slug
            )
        )
    }

    private fun setupFollowButton(instantStoryDto: InstantStoryDto) {
        // With no source reference, sourceFeed is null and the follow button is hidden; otherwise
        // it is bound to the feed, the view lifecycle and the parent fragment manager.
        val sourceFeed = instantStoryDto.sourceReference?.toFeedDto()
        when (val followButton = sourceFeed?.let { binding?.followButton }) {
            null -> binding?.followButton?.visibility = View.GONE
            else -> followButton.bind(
                LibraryButtonConfiguration(
                    sourceFeed,
                    viewLifecycleOwner,
                    parentFragmentManager
                )
            )
        }
    }
}
