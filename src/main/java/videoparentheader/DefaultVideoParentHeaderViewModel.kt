package videoparentheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * The video parent filter header's model: the chosen filter's media types, all of them until a
 * filter is chosen (the filter row starts on its first filter).
 */
class DefaultVideoParentHeaderViewModel : VideoParentHeaderViewModel() {
    private val headerLiveData = MutableLiveData<List<MediaTypeEnum>>()

    override val header: LiveData<List<MediaTypeEnum>> = headerLiveData

    override fun initialize() = onFilterSelected(VideoParentSectionFilterEnum.ALL)

    override fun onFilterSelected(filter: VideoParentSectionFilterEnum) {
        headerLiveData.value = filter.toMediaTypes()
    }
}
