/*
 * Fixed aspect ratios, each pairing a width:height label with its quotient.
 */
package com.sydarix.qub.toolbox.gallaNia

enum class DimensionRatio(val value: String, val ratioValue: Float) {
    RATIO_1_1("1:1", 1f),
    RATIO_16_9("16:9", 1.77777778f),
    RATIO_4_3("4:3", 1.33333334f),
}
