/*
 * Three states pairing a library addition with a pending download, or an error.
 */
package com.sydarix.qub.common.media.detail.useCase

enum class LibraryDownloadState {
    ADDED_AND_PENDING,
    PENDING,
    ERROR
}
