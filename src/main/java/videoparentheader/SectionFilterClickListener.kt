/*
 * Fixes the filter click listener's type to the video parent section filter enum.
 */
package videoparentheader

import app.sectionfilter.OnFilterClickListener
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum

interface SectionFilterClickListener: OnFilterClickListener<VideoParentSectionFilterEnum>
