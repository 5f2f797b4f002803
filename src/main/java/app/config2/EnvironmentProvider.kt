/*
 * Exposes one Environment value that implementers supply to callers.
 */
package app.config2

import com.sydarix.qub.common.configuration.Environment

interface EnvironmentProvider {
    val environment: Environment
}
