package ew

/**
 * Marker put on the annotation class app.marker2.SourceMarker; it carries no value.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class c_2
