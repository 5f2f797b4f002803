/*
 * Aspect-ratio and size identifiers, each mapped to a literal value string; the format of those
 * strings differs between entries.
 */
package com.sydarix.qub.common.media.dto

enum class AspectRatioIdentifier(val value: String) {
    AR1x1("1x1"), AR1x2("JDX-1x2"), AR16x9("16x9"), AR2x3("2x3"), AR4x3("4x3"), AR16x6("16:6"), AR73x5("73:5"), ORIGINAL("original"), LARGE("large"), SMALL("small"), THUMBNAIL("thumbnail"), ;

}
