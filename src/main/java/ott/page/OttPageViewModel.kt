/*
 * Loads an OTT page by slug and exposes its title and carousel states as LiveData. loadData starts
 * a coroutine in viewModelScope that polls one of two use cases once per second until a PageDto
 * arrives. It then sets the title, publishes carousel states and clears the loading flag.
 * Publishing filters the page's associated lists by listKey, drops empty lists, maps the rest
 * through multiContentStateMapper and keeps only carousels.
 */
package ott.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import annotations.Keep2
import app.auth.OttAuthenticationService
import app.cardstate.ContainerUiState
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import app.config2.AppConfigSource
import app.content2.ContentFilter
import app.content2.filterContentLists
import app.multicontent3.filterNonEmptyLists
import app.permission.PermissionGroupChecker
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import features.FeatureChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import viewmodel2.AuthViewModel

@Keep2
class OttPageViewModel(
        authService: OttAuthenticationService,
        private val entityDetailsUseCase: GetEntityDetailsUseCase,
        private val entityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
        permissionService: PermissionGroupChecker, configService: AppConfigSource, featureFlagService: FeatureChecker,
        private val multiContentStateMapper: ContentListUiStateFactory
) : AuthViewModel(authService, permissionService, configService, featureFlagService) {

  /**
   * Fixed filter passed to filterContentLists for every page published here.
   */
  private val listKey: ContentFilter = ContentFilter.StandaloneContentFilter

  private val titleLiveData = MutableLiveData<String>()
  val title: MutableLiveData<String> get() = titleLiveData
  private val contentsLiveData = MutableLiveData<List<ContainerUiState.CarouselUiState>>()
  val contents: MutableLiveData<List<ContainerUiState.CarouselUiState>> get() = contentsLiveData

  /**
   * UI states that are not CarouselUiState are discarded, so contents holds only carousels.
   */
  private fun publishPage(page: PageDto) {
    contentsLiveData.value = toUiStates(
        filterContentLists(page.associatedEntities, listKey)
    ).filterIsInstance<ContainerUiState.CarouselUiState>()
  }

  /**
   * Empty lists are removed before each list is wrapped in ContentListUI with a null second
   * argument.
   */
  private fun toUiStates(contentLists: List<ContentListDto>): List<UiState2> {
    return multiContentStateMapper.createUiStates(
        contentLists.filterNonEmptyLists().map { ContentListUI(it, null) }
    )
  }

  fun loadData(slug: String) {
    // Returns early only when a session is valid and contents are already published. Without a
    // valid session every call fetches again and may start another polling coroutine.
    if (hasValidSession() && contentsLiveData.value != null) {
      return
    }

    viewModelScope.launch {
      loadingLiveData.postValue(true)
      // Retry every second until the page is returned
      while (isActive) {
        // The session is checked on every attempt, so a session change mid-poll switches which use
        // case runs.
        val showResult = if (hasValidSession()) {
          entityDetailsUseCase(EntityDetailsParams(slug))
        } else {
          entityDetailsWithProgressionUseCase<ContentDto>(slug)
        }
        // A null result, null data or non-PageDto data all count as a miss. The loop ends only on
        // a PageDto or when viewModelScope is cancelled.
        val show = (showResult?.data as? PageDto)
        if (show != null) {
          titleLiveData.value = show.title
          publishPage(show)
          loadingLiveData.value = false
          break
        } else {
          delay(1000L)
        }
      }
    }
  }
}
