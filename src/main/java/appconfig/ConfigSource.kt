package appconfig

/** The configuration source di4 registers over the configuration store; its callers only hand it on. */
class ConfigSource(private val appConfigRepository: AppConfigRepository)
