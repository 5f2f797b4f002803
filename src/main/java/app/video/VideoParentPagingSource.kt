/*
 * Loads video parent content through BaseContentListViewModel and then reshapes its associated
 * entities. fetchContent and requestContent both call the superclass first. When
 * ContentFromSeasonFeature is enabled for the content's typology, they load the current season by
 * slug and take its associated entities and its next. requestContent alone may then prepend the
 * related lists and the season's episode lists, if bindLiveData enabled that. The current season
 * comes from setSelectedSeasonId, or is the first season, so both setters should run before
 * loading.
 */
package app.video

import androidx.lifecycle.MutableLiveData
import app.cardstate.UiState2
import app.carousel.ContentListUiStateFactory
import usecase.GetEntityDetailsWithProgressionUseCase
import app.feature.ContentFromSeasonFeature
import app.lifecycle2.BaseContentListViewModel
import app.multicontent2.ContentListTransformer
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import features.FeatureChecker

class VideoParentPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val featureFlagService: FeatureChecker,
    multiContentStateMapper: ContentListUiStateFactory
) : BaseContentListViewModel<VideoParentDto>(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

    /**
     * While this is null, findCurrentSeason falls back to the first season.
     */
    private var selectedSeasonId: String? = null
    /**
     * Set only through bindLiveData. It gates the prepend step in requestContent and has no effect
     * on fetchContent.
     */
    private var associatedEntitiesEnabled = false

    /**
     * Prepends the related content lists and the current season's episodes lists
     * to the associated entities of the loaded content.
     */
    private fun prependAssociatedEntities(result: SlugPagingSourceResult<out ContentDto>) {
        // Content that is not a VideoParentDto adds nothing, so the list stays empty and no
        // prepend happens.
        val parent = result.commonResult.data as? VideoParentDto
        val currentSeason = findCurrentSeason(result)
        val orderedAssociatedEntities = ArrayList<ContentListDto>()
        parent?.let {
            addRelatedContents(it.relatedContents, orderedAssociatedEntities)
            addEpisodesLists(currentSeason, orderedAssociatedEntities)
        }

        // For example, related lists [R1, R2], episode lists [E1] and existing entities [A] become
        // [R1, R2, E1, A].
        if (orderedAssociatedEntities.isNotEmpty()) {
            val updatedList = result.commonResult.data?.associatedEntities?.toMutableList()
                ?: ArrayList()
            updatedList.addAll(0, orderedAssociatedEntities)
            result.commonResult.data?.associatedEntities = updatedList.toList()
        }
    }

    /**
     * Returns without changes when there is no current season or it has no slug.
     */
    private suspend fun computeResultWithAssociatedEntitiesFromCurrentSeason(result: SlugPagingSourceResult<out ContentDto>) {
        val slug = findCurrentSeason(result)?.slug ?: return

        val seasonDetails = getEntityDetailsWithProgressionUseCase
            .execute<ContentDto>(slug)

        // The parent's own associated entities stay in place unless the season returns a non-empty
        // list.
        seasonDetails?.data?.takeIf { it.associatedEntities?.isNotEmpty() == true }
            ?.let { result.commonResult.data?.associatedEntities = it.associatedEntities }

        // The parent content takes its 'next' from the current season
        result.commonResult.data?.next = seasonDetails?.data?.next
    }

    private fun findCurrentSeason(result: SlugPagingSourceResult<out ContentDto>): VideoSeasonDto? {
        val parent = result.commonResult.data as? VideoParentDto
        val seasons = parent?.seasons?.contents ?: return null
        // A selected id that matches no season, or that matches an entry which is not a
        // VideoSeasonDto, yields null rather than the first season.
        if (seasons.isEmpty()) return null
        // Take the selected season, or the first one when none is selected
        selectedSeasonId?.let { selectedId ->
            return seasons.find { selectedId == it.id } as? VideoSeasonDto
        }
        return seasons.firstOrNull() as? VideoSeasonDto
    }

    /**
     * Keeps only entries that are themselves ContentListDto. A null list gives an empty result.
     */
    private fun extractRelatedContentLists(relatedContents: ContentListDto?): List<ContentListDto> {
        return relatedContents?.contents
            ?.filterIsInstance<ContentListDto>()
            ?: emptyList()
    }

    private fun addRelatedContents(dto: ContentListDto?, list: ArrayList<ContentListDto>) {
        // Related lists are added only while isRelatedEnabled() returns true.
        if (isRelatedEnabled() && dto != null) list.addAll(extractRelatedContentLists(dto))
    }

    private fun addEpisodesLists(dto: VideoSeasonDto?, list: ArrayList<ContentListDto>) {
        dto?.episodesLists?.let { list.addAll(it) }
    }

    /**
     * A null typology counts as disabled without asking the feature service.
     */
    private fun isTypologyFeatureEnabled(typology: TypologyEnum?): Boolean {
        if (typology == null) return false
        return featureFlagService.isFeatureEnabled(ContentFromSeasonFeature(typology))
    }

    override suspend fun fetchContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> =
        super.fetchContent(slug, offset, count).also { result ->
            result.commonResult.data?.typology?.takeIf { isTypologyFeatureEnabled(it) }?.let {
                computeResultWithAssociatedEntitiesFromCurrentSeason(result)
            }
        }

    override suspend fun requestContent(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> =
        super.requestContent(slug, offset, count).also { result ->
            (result.commonResult.data as VideoParentDto?)?.typology?.takeIf { isTypologyFeatureEnabled(it) }?.let {
                computeResultWithAssociatedEntitiesFromCurrentSeason(result)
            }

            // This runs after the season replacement. With both enabled, related and episode lists
            // therefore end up ahead of the season's associated entities.
            if (!associatedEntitiesEnabled) return@also
            prependAssociatedEntities(result)
        }

    fun bindLiveData(
        contentDtoLiveData: MutableLiveData<ContentDto>,
        contentResponseLiveData: MutableLiveData<List<UiState2>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        contentListTransformer: ContentListTransformer?,
        slug: String?,
        showRelated: Boolean,
        associatedEntitiesEnabled: Boolean
    ) {
        // Stored before super.initialize, so the flag is already set if initialization issues a
        // requestContent.
        this.associatedEntitiesEnabled = associatedEntitiesEnabled
        super.initialize(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            contentListTransformer,
            slug,
            showRelated
        )
    }

    /**
     * Sets the id of the season used as the current season.
     */
    fun setSelectedSeasonId(id: String) {
        // This only updates the field. The new season takes effect on the next fetch or request.
        selectedSeasonId = id
    }
}
