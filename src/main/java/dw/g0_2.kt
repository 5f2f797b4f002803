package dw

/**
 * Marker put on the annotation classes of app.coroutine and optin; it carries no value.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class g0_2
