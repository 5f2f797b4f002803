/*
 * Specializes the shared content list view model for audio show items, handing the
 * details-with-progression use case and UI state factory to the base class without adding
 * behavior.
 */
package audioshow

import annotations.Keep2
import app.carousel.ContentListUiStateFactory
import app.lifecycle2.BaseContentListViewModel
import com.sydarix.qub.common.media.dto.AudioShowDto
import usecase.GetEntityDetailsWithProgressionUseCase

@Keep2
class AudioShowPagingSource(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseContentListViewModel<AudioShowDto>(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

}
