/*
 * Wraps an optional Context in a type that implements ToolboxTag.
 */
package com.sydarix.qub.toolbox

import android.content.Context

class ContextHolder(private val context: Context?) : ToolboxTag
