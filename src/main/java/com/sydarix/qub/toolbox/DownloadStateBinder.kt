/*
 * Maps a nullable DownloadState onto the visibility of a container, a status image and a progress
 * bar, and picks the status icon. Null and NONE hide the container, while pending and downloading
 * show the progress bar.
 */
package com.sydarix.qub.toolbox

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.tvaplus.R

fun bindDownloadState(
    layout: View,
    progressBar: ProgressBar,
    imageView: ImageView,
    state: DownloadState?
) {
    layout.visibility =
        if (state == null || state == DownloadState.NONE)
            View.GONE
        else
            View.VISIBLE

    // Pending and downloading use INVISIBLE rather than GONE, so the image keeps its layout space
    // while the progress bar shows; null and NONE remove it.
    imageView.visibility = when(state){
        DownloadState.DOWNLOADED, DownloadState.ERROR ->  View.VISIBLE
        DownloadState.PENDING, DownloadState.DOWNLOADING -> View.INVISIBLE
        else -> View.GONE
    }

    // The icon is set even while the image is hidden; every state except ERROR gets the downloaded
    // icon.
    imageView.setImageResource(if(state == DownloadState.ERROR) R.drawable.ic_download_error else R.drawable.ic_downloaded)

    progressBar.visibility =
        if (state == DownloadState.PENDING || state == DownloadState.DOWNLOADING)
            View.VISIBLE
        else
            View.GONE
}
