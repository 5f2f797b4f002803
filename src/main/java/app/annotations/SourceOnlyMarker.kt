/*
 * Declares a source-retained marker annotation; its empty target list allows no use site.
 */
package app.annotations

@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
