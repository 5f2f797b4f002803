/*
 * Annotation kept in binaries whose empty target list names no applicable element.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target
annotation class j_2
