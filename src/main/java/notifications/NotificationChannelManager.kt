package notifications

/** The notification channel manager singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class NotificationChannelManager(private val dependency: Any)
