/*
 * Five library states: loading, plus success and failure for adding and deleting.
 */
package com.sydarix.qub.common.library

enum class LibraryState {
    LOADING,
    ADDED,
    DELETED,
    ADDED_FAILED,
    DELETED_FAILED
}
