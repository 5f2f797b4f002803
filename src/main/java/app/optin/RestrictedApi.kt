package app.optin

/**
 * Denotes an element that is restricted to be called within a limited scope only.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * Binary retention keeps the marker in compiled classes, so opt-in is enforced across modules.
 */
@RequiresOptIn
annotation class RestrictedApi
