/*
 * Binary-retained annotation declared with no targets, so no declaration can carry it.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target
annotation class o_2
