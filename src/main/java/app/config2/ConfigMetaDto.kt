package app.config2

import com.sydarix.qub.common.configuration.Environment

// ============================================================================
// Config Meta
// ============================================================================

/**
 * Metadata about the configuration: environment, version and increment.
 */
data class ConfigMetaDto(
    val environment: Environment,
    val version: String,
    val increment: Int,
)
