/*
 * Holds the shared screen logic for view models: it sends navigation requests and decides whether
 * to show the exclusive-content dialog, using two services that may both be absent. When the
 * navigation service is null, pushScreenEvent does nothing, and when the dialog service is null,
 * the content check returns false.
 */
package com.sydarix.qub.toolbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import annotations.Keep2
import com.sydarix.qub.common.media.dto.library.ContentDto
import dialog.ExclusiveContentDialogService
import kotlinx.coroutines.launch
import navigation.QubNavigationService
import navigation.Screen

@Keep2
open class BaseViewModel(
    private val exclusiveContentDialogService: ExclusiveContentDialogService? = null,
    private val qubNavigationService: QubNavigationService? = null
) : ViewModel() {

    val screenEvents = MutableLiveData<ConsumableEvent<Exception?>>()
    val dialogEvents = MutableLiveData<Boolean>()

    fun pushScreenEvent(screen: Screen) {
        viewModelScope.launch {
            qubNavigationService?.navigate(screen)
        }
    }

    // Exclusive Content Dialog
    fun canShowExclusiveContent(contentDto: ContentDto?): Boolean {
        return exclusiveContentDialogService?.canShow(contentDto) ?: false
    }

    /**
     * Returns the check's result right away and shows the dialog later, in a coroutine on
     * viewModelScope. That coroutine is cancelled if the view model is cleared first.
     */
    fun showExclusiveContentPopupDialogIfNecessary(contentDto: ContentDto?): Boolean {
        return canShowExclusiveContent(contentDto).also {
            if (it) {
                viewModelScope.launch {
                    exclusiveContentDialogService?.showDialog(contentDto)
                }
            }
        }
    }
}
