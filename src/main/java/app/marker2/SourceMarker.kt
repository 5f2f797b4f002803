/*
 * Declares a marker annotation kept only in source and dropped at compilation.
 */
package app.marker2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@ew.c_2
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
