package annotations

/**
 * Marks a class or member that is reached by reflection or by name and must keep its name.
 */
@Retention(AnnotationRetention.BINARY)
annotation class Keep2
