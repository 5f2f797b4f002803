package progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto

/**
 * Copies fetched progressions onto the contents they were fetched for, matched by content id;
 * a content with no progression in the result keeps its own.
 */
object ProgressionResults {
    fun update(result: CommonResult<List<ProgressionDto>>?, contents: List<ContentDto>) {
        val byId = result?.data.orEmpty().associateBy { it.id }
        contents.forEach { content -> byId[content.pfuId]?.let { content.progress = it.progress } }
    }
}
