/*
 * Opt-in marker: callers of annotated declarations must opt in explicitly. The annotation is kept
 * in compiled classes but is not visible to reflection.
 */
package annotation.experimental

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@MustBeDocumented
annotation class ExperimentalApi()
