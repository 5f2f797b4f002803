/*
 * Lists the text colours, each with a value string equal to its name.
 */
package com.sydarix.qub.common.media.dto.library

enum class TextColorEnum(val value: String) {
    BLACK("BLACK"),
    WHITE("WHITE"),
}
