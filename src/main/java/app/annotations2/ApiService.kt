package app.annotations2

/**
 * Annotation used to mark a class as an API service.
 * This can be applied to classes, objects, or interfaces.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ApiService
