package browse

import com.sydarix.qub.common.home.BrowseState
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import kotlinx.coroutines.flow.SharedFlow

/** Remembers when each page (by slug) and each family was last opened, and tells of each visit. */
interface BrowseStateCache {
    fun observeStates(): SharedFlow<BrowseState>
    suspend fun recordSlugAccess(slug: String)
    suspend fun recordFamilyAccess(familyType: FamilyTypeEnum)
    fun getFamilyTime(familyTypeEnum: FamilyTypeEnum): Long
    fun getTime(slug: String): Long
}
