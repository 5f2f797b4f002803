/*
 * UI events that the video parent fragment turns into side-dialog navigation.
 */
package app.videoparent

import viewmodel.ViewEvent as UiEvent

sealed class VideoParentUiEvent : UiEvent {
    object VideoParentDialogRequested : VideoParentUiEvent()
    object SeasonsDialogRequested : VideoParentUiEvent()
}
