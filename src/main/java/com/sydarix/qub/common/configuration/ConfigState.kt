/*
 * Enumerates five configuration states, covering downloading, downloaded, cached and error.
 */
package com.sydarix.qub.common.configuration

enum class ConfigState {
    EMPTY,
    DOWNLOADING,
    DOWNLOADED,
    CACHED,
    ERROR,
}
