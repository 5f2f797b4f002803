package videoparentheader

import androidx.lifecycle.LiveData
import app.library.LibraryBase
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Abstract; the fragment gets the instance from Koin, so a concrete subclass must be provided
 * there.
 */
abstract class VideoParentHeaderViewModel: LibraryBase() {
    /** The media types of the chosen filter, handed to the screen the header sits on. */
    abstract val header: LiveData<List<MediaTypeEnum>>

    abstract fun initialize()

    abstract fun onFilterSelected(filter: VideoParentSectionFilterEnum)
}
