/*
 * Keeps one optional settings object per environment and looks one up by environment.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import com.sydarix.qub.common.configuration.Environment

@Keep
data class MultiEnvironmentConfig(
    val dev: EnvironmentConfig? = null,
    val prod: EnvironmentConfig? = null,
    val mock: EnvironmentConfig? = null
) {
    /**
     * Yields null when that slot is unset, e.g. PROD with prod null.
     */
    fun getEnvironmentConfig(environment: Environment): EnvironmentConfig? = when (environment) {
        Environment.MOCK -> mock
        Environment.DEV -> dev
        Environment.PROD -> prod
    }
}
