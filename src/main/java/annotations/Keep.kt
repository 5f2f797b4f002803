package annotations

/**
 * Marks a class or member that is reached by reflection or by name and must keep its name, as
 * androidx.annotation.Keep does.
 */
@Retention(AnnotationRetention.BINARY)
annotation class Keep
