/*
 * Empty interface annotated with @Marker that declares no members of its own.
 */
package app.markers

@Marker
interface ComponentMarker
