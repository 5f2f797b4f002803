/*
 * Stores config metadata as three preference entries and reads them back into a ConfigMetaDto. The
 * read returns null unless the version is non-blank and the increment is not -1, which is also the
 * default when the entry is absent.
 */
package app.config2

import com.sydarix.qub.common.configuration.Environment
import preferences.PreferencesStore

/**
 * Read App config metadata from preferences store
 */
fun PreferencesStore.readMetaConfig(): ConfigMetaDto? {
    val version = getOptionalString("CONFIG_VERSION", null)
    val increment = getLong("CONFIG_INCREMENT", -1L)?.toInt() ?: -1
    if (version.isNullOrBlank() || increment == -1) return null
    val environment = try {
        // An empty or unknown stored name makes valueOf throw, so the environment falls back to
        // PROD.
        Environment.valueOf(getOptionalString("CONFIG_ENVIRONMENT", "").orEmpty())
    } catch (ex: Exception) {
        Environment.PROD
    }
    return ConfigMetaDto(
        environment = environment,
        version = version,
        increment = increment,
    )
}

/**
 * Write App config metadata to preferences store
 */
fun PreferencesStore.writeMetaConfig(dto: ConfigMetaDto) {
    putString("CONFIG_ENVIRONMENT", dto.environment.name)
    putString("CONFIG_VERSION", dto.version)
    putLong("CONFIG_INCREMENT", dto.increment.toLong())
}
