package notifications

/** The notification builder, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class NotificationBuilder(private val dependency: Any)
