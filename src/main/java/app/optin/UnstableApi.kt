package app.optin

/**
 * Denotes that the annotated element should not be considered stable.
 */
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
/**
 * The default opt-in level is ERROR, so any use without an opt-in fails to compile.
 */
@RequiresOptIn
annotation class UnstableApi
