/*
 * Binary-retained annotation whose empty target list allows no ordinary use site.
 */
package app.coroutine

@Retention(AnnotationRetention.BINARY)
@Target
annotation class d_2
