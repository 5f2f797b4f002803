/*
 * Enumerates the explicit layout alignments: left, center, right or mixed.
 */
package com.sydarix.qub.toolbox

enum class ExplicitLayoutAlignment { LEFT, CENTER, RIGHT, MIXED }
