package annotation

/**
 * Marks an Int that holds an Android resource id.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ResId
