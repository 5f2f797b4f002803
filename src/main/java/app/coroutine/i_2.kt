/*
 * Binary-retained annotation with an empty target list, so nothing directly accepts it.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target
annotation class i_2
