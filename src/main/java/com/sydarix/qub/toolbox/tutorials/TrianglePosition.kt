/*
 * Two-value enum naming a triangle's placement, top or bottom.
 */
package com.sydarix.qub.toolbox.tutorials

enum class TrianglePosition {TOP, BOTTOM}
