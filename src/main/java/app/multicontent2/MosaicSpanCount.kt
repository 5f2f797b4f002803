package app.multicontent2

import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.tvaplus.R

// Returns the integer resource that holds the grid span count for the format.
fun spanCount(presentationFormatEnum: PresentationFormatEnum?): Int {
    // A null format, like any format other than MULTI or _2X3, falls back to the default mosaic
    // span count.
    return if (presentationFormatEnum == PresentationFormatEnum.MULTI) {
        R.integer.mosaicMultiGridLayoutSpanCount
    } else if (presentationFormatEnum == PresentationFormatEnum._2X3) {
        R.integer.videoMosaicGridLayoutSpanCount
    } else {
        R.integer.mosaicGridLayoutSpanCount
    }
}
