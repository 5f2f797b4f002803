/*
 * Loads a content list by slug and publishes its label and card items to LiveData. loadData
 * launches one coroutine in viewModelScope that turns loading on and fetches the slug repeatedly,
 * once a second, until the result is a ContentListDto. It then stores the title and passes the
 * list through contentFilter and multiContentStateMapper. Items are published only for a carousel
 * state, keeping only CardOneItemUiState cards. Once itemsLiveData holds a value, later loadData
 * calls return at once.
 */
package app.seeall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import annotations.Keep2
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.auth.OttAuthenticationService
import app.permission.PermissionGroupChecker
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import features.FeatureChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import viewmodel2.AuthViewModel

@Keep2
class SeeAllViewModel(
    authService: OttAuthenticationService,
    private val getEntityDetailsUseCase: GetEntityDetailsUseCase,
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    permissionService: PermissionGroupChecker,
    configService: AppConfigSource,
    featureFlagService : FeatureChecker,
    private val multiContentStateMapper: ContentListUiStateFactory,
) : AuthViewModel(
    authService = authService,
    configService = configService,
    permissionService = permissionService,
    featureFlagService = featureFlagService,
) {
    /**
     * A null result from filter skips publishing any items.
     */
    private val contentFilter: ContentFilter = ContentFilter.PassThroughContentFilter

    val titleLiveData = MutableLiveData<String?>()
    val itemsLiveData = MutableLiveData<List<CardItemUiState.CardOneItemUiState>>()

    /**
     * Wraps the DTO in a ContentListUI with a null second argument and lets the mapper choose the
     * UI state type, which may be null.
     */
    private fun buildUiState(it : ContentListDto): UiState2? {
        val contentListUi = ContentListUI(it, null)
        return multiContentStateMapper.createUiState(contentListUi)
    }

    /**
     * Only a CarouselUiState with non-null items publishes anything. For example, a carousel of
     * three cards where one is another card type publishes two. Other or null states leave
     * itemsLiveData unchanged.
     */
    private fun applyContentFilter(dto: ContentListDto) {
        val filter = contentFilter
        filter.filter(dto)?.let {
            val uiState = buildUiState(it)
            when (uiState) {
                is ContainerUiState.CarouselUiState -> {

                    uiState.items
                        ?.filterIsInstance<CardItemUiState.CardOneItemUiState>()
                        ?.let {
                            // Setting value directly needs the main thread, which viewModelScope's
                            // default dispatcher provides.
                            itemsLiveData.value = it
                        }
                }
                else -> {}
            }
        }
    }

    fun loadData(slug: String) {
        // Stops reloading once items are published. A load that produced no carousel items leaves
        // this null, so a later call fetches again.
        if (itemsLiveData.value != null ){
            return
        }
        viewModelScope.launch {
            loadingLiveData.postValue(true)

            var dto: ContentListDto? = null
            // Poll every second until the slug resolves to a content list
            while (isActive) {
                // A valid session uses the plain details use case, otherwise the progression
                // variant. The safe cast turns a null result or any other type into null, which
                // causes a retry.
                dto = when (hasValidSession()) {
                    true -> getEntityDetailsUseCase.getEntityDetails<ContentListDto>(
                        EntityDetailsParams(
                            slug = slug
                        )
                    )


                    else -> getEntityDetailsWithProgressionUseCase.execute<ContentListDto>(
                        slug = slug
                    )

                }?.data as? ContentListDto
                if (dto != null) {
                    break
                } else {
                    // Waits one second between attempts. Cancelling viewModelScope ends both the
                    // delay and the loop.
                    delay(1000L)
                }
            }
            // dto is null here only if the loop ended without a result, and then nothing is
            // published.
            dto?.let {
                titleLiveData.value = it.label
                applyContentFilter(it)
                // Loading is cleared only after the title and items have been set.
                loadingLiveData.value = false
            }
        }
    }

}
