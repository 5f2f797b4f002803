/*
 * Supplies the title string resource for each video parent section filter to the shared
 * SectionFilterAdapter, which receives the click listener, items and theme unchanged.
 */
package videoparentheader

import android.view.View
import app.sectionfilter.SectionFilterAdapter
import app.typography.ThemeHost
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.tvaplus.R

class VideoParentSectionFilterAdapter(
        sectionFilterOnClickListener: SectionFilterClickListener,
        items: List<VideoParentSectionFilterEnum>,
        themeProvider: ThemeHost
) : SectionFilterAdapter<VideoParentSectionFilterEnum>(
        sectionFilterOnClickListener,
        items,
        themeProvider
) {

    override fun getTitleResId(itemView: View, sectionFilter: VideoParentSectionFilterEnum): Int {
        // The when covers every enum constant without an else, so a new constant stops compilation
        // until it gets a title here. itemView is not used.
        return when (sectionFilter) {
            VideoParentSectionFilterEnum.ALL -> R.string.library_filter_video_parent_all
            VideoParentSectionFilterEnum.DOCUMENTARY -> R.string.library_filter_video_parent_documentary
            VideoParentSectionFilterEnum.MOVIE -> R.string.library_filter_video_parent_movie
            VideoParentSectionFilterEnum.PERFORMANCE -> R.string.library_filter_video_parent_performance
            VideoParentSectionFilterEnum.SHOW -> R.string.library_filter_video_parent_show
        }
    }
}
