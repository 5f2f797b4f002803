/*
 * Shows a video parent's page: a paged vertical carousel, a horizontal cast-member list, sponsors
 * and a Compose resume-video card. Focus drives the player, with a motion layout sent to its start
 * state to pause and to its end state to resume. The private focusPending flag links onItemFocused
 * and onFocusGained. Focusing a card that is not card-four resumes the player and sets the flag. A
 * later focus gain on the action button, the footer or the resume card pauses the player, clears
 * the flag and moves focus to the horizontal list. View-model UI events open the side dialogs or
 * refresh the account state.
 */
package app.videoparent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TvContentBinding
import app.cardstate.CardItemUiState
import app.carousel2.PagingCarouselAdapter
import app.carousel2.SeasonCarouselAdapter
import app.content.ExternalStepData
import app.content.StepData
import app.gallania.setFocusableContent
import app.multicontent3.toPresentation
import app.navigation.LandOnHomeSetting
import app.sponsors.SponsorsConfiguration
import app.ui.RecyclerFragment
import app.video.VideoParentResumeView
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.toolbox.observeOnce
import com.sydarix.tvaplus.R
import org.koin.androidx.navigation.koinNavGraphViewModel
import viewmodel.ViewEvent as UiEvent
import ade.tv.main.ui.player.PlayerVodFragmentDirections

abstract class BaseVideoParentFragment : RecyclerFragment<TvContentBinding, VideoParentViewModel>() {

    /**
     * Scoped to the videoParent navigation graph, so destinations inside that graph get this same
     * view model instance.
     */
    override val viewModel: VideoParentViewModel by koinNavGraphViewModel(R.id.videoParent)

    /**
     * Read from arguments on every access, so the getter holds no state of its own. fromBundle
     * throws if the bundle lacks "slug" or holds null for it.
     */
    val slug: String get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).slug } ?: ""

    /** Set when the focus has to move to the horizontal list
     * once the player has been paused */
    private var focusPending = false

    /**
     * Lazy adapter for horizontalList, attached in onCreateView and filled from castMembersList.
     */
    private val adapterSeason: SeasonCarouselAdapter by lazy { SeasonCarouselAdapter(this) }

    /**
     * Adapter for the vertical list, built lazily with the view model's load-state holder and this
     * fragment's clickListener.
     */
    override val adapter: PagingCarouselAdapter by lazy {
        PagingCarouselAdapter(context, viewModel.getLoadStateHolder(), false, this, clickListener)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_video_parent

    override val recyclerView: RecyclerView
        get() = requireBinding().verticalList

    /**
     * Every load goes through the current slug, passing refresh and force through unchanged.
     */
    override fun loadItems(refresh: Boolean, force: Boolean) {
        viewModel.loadVideoParent(slug, refresh, force)
    }

    /**
     * Shared by focusChangeListener and the resume card's onFocusAction. It pauses the player on
     * every call, but redirects focus to the horizontal list only when a request is pending,
     * clearing the flag first so the request fires only once.
     */
    private val onFocusGained: () -> Unit = {
        pausePlayer()
        if (focusPending) {
            focusPending = false
            requireBinding().horizontalList.requestFocus()
        }
    }

    /**
     * Reacts only to gaining focus; losing focus is ignored.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            onFocusGained()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        requireBinding().horizontalList.apply {
            setHasFixedSize(true)
            adapter = adapterSeason
        }

        // updateSponsors accepts a null video parent, and the sponsor carousel data is then null.
        viewModel.videoParentLiveData.observeOnce(
                viewLifecycleOwner,
                { videoParent -> updateSponsors(videoParent) }
        )

        viewModel.castMembersList.observe(
                viewLifecycleOwner,
        ) { castMembers ->
            adapterSeason.submitItems(castMembers ?: emptyList())
            // An empty or null cast list makes the horizontal list non-focusable, so focus cannot
            // move onto an empty row.
            requireBinding().horizontalList.isFocusable = !castMembers.isNullOrEmpty()
        }

        // Focusing the action button or the footer goes through onFocusGained and can consume a
        // pending focus request.
        requireBinding().actionButton.setOnFocusChangeListener(focusChangeListener)
        requireBinding().footerView.setOnFocusChangeListener(focusChangeListener)
        setupResumeVideoView()
        return view
    }

    override fun onItemFocused(
            view: View,
            hasFocus: Boolean,
            rowIndex: Int,
            itemIndex: Int,
            item: CardItemUiState
    ) {
        super.onItemFocused(view, hasFocus, rowIndex, itemIndex, item)
        // Called for both gain and loss of focus, so the view model also sees deselection.
        viewModel.selectContent(hasFocus, item)

        // The view is NOT focused
        // then nothing has to be done...
        if (!hasFocus) {
            return
        }

        // Card-four items pause the player; other items resume it
        // and leave a focus request pending for the horizontal list
        if (item is CardItemUiState.CardFourItemUiState) {
            pausePlayer()
            focusPending = false
        } else {
            // Set before resuming so focus can move on later. Example: a regular card gains focus,
            // so the flag becomes true and the layout goes to its end state. When the action
            // button then gains focus, the player pauses and focus jumps to horizontalList.
            focusPending = true
            resumePlayer()
        }
    }

    /** On resume, request the focus when a content is already selected */
    override fun onResume() {
        super.onResume()

        // Focus goes back to the vertical list only if a content was already selected.
        requestFocusIfReady()
    }

    override fun dispatchStep(stepType: Int, position: Int, stepData: StepData) {
        // For external steps, position indexes castMembersList, and List.get throws if the
        // position is out of range. A null list or a null id skips both the selection and the
        // refresh.
        if (stepData is ExternalStepData) {
            viewModel.castMembersList.value
                    ?.get(position)
                    ?.id
                    ?.let {
                        viewModel.selectPosition(position = position, id = it)
                        refreshData()
                    }

        } else {
            super.dispatchStep(stepType, position, stepData)
        }
    }

    /**
     * Dialog events open side dialogs, and LandOnHomeSetting refreshes the account state. Any
     * other event falls through to the parent class.
     */
    override fun onViewStateChanged(uiEvent: UiEvent?) {
        if (uiEvent == VideoParentUiEvent.VideoParentDialogRequested) {
            showVideoParentDialog()
        } else if (uiEvent == VideoParentUiEvent.SeasonsDialogRequested) {
            showSeasonsDialog()
        } else if (uiEvent is LandOnHomeSetting) {
            refreshAccountState()
        } else {
            super.onViewStateChanged(uiEvent)
        }
    }

    /** Check all the conditions for requesting the focus
     * and get the focus if they're satisfied */
    private fun requestFocusIfReady() {
        if (viewModel.selectedContent.value != null) {
            requireBinding().verticalList.requestFocus()
        }
    }

    open fun showVideoParentDialog() {
        // Requests made before the video parent has loaded are ignored.
        if (viewModel.videoParentLiveData.value != null) {
            navController.navigate(VideoParentFragmentDirections.showVideoParentSideDialog())
        }
    }

    open fun showSeasonsDialog() {
        if (viewModel.videoParentLiveData.value != null) {
            navController.navigate(VideoParentFragmentDirections.showSeasonsSideDialog())
        }
    }

    private fun setupResumeVideoView() {
        // The Compose content renders nothing until the view model's state is non-null.
        requireBinding().composeView.setFocusableContent { viewModel.themeProvider.ProvideContent {
            viewModel.state.collectAsStateWithLifecycle().value?.let { state ->
                val focusRequester = FocusRequester()
                VideoParentResumeView(
                        state = state,
                        onClick = {
                            navController.navigate(
                                    PlayerVodFragmentDirections.actionToVodFragment(
                                            slug = state.slug,
                                            videoTitle = state.title,
                                            analyticsDto = AnalyticsDto(
                                                TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                                                state.sourceContentId
                                            ),
                                            ""
                                    )
                            )
                        },
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = dimensionResource(R.dimen.spacing), bottom = dimensionResource(R.dimen.large_spacing))
                                .focusRequester(focusRequester),
                        highlighted = true,
                        onFocusAction = { onFocusGained() }
                )
                // Keyed on Unit, so focus is requested once when the card first enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit, block = { focusRequester.requestFocus() })
            }
        } }
    }

    /** Update the sponsors interface */
    private fun updateSponsors(currentVideoVod: VideoParentDto?) {
        // Sponsors whose presentation or carousel data comes out null are dropped. With no video
        // parent, the list itself is null.
        val carouselItemData = currentVideoVod?.sponsors
                ?.mapNotNull { it.toPresentation()?.toCarouselData() }
        val config = SponsorsConfiguration(carouselItemData)
        requireBinding().sponsorsLayout.setConfiguration(config)

    }

    /**
     * Pausing moves the motion layout to its start state, and resuming moves it to its end state.
     */
    private fun pausePlayer() = requireBinding().motionLayout.transitionToStart()
    private fun resumePlayer() = requireBinding().motionLayout.transitionToEnd()
}
