/*
 * Enumerates six states of a download, including pending, canceling and none.
 */
package com.sydarix.qub.common.download.dto

enum class DownloadState {
    PENDING, DOWNLOADING, DOWNLOADED, ERROR, NONE, CANCELING
}
