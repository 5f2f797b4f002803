/*
 * Callback interface that receives a changed Boolean value.
 */
package com.sydarix.qub.toolbox

interface ValueChangeListener {
    fun onValueChanged(value: Boolean)
}
