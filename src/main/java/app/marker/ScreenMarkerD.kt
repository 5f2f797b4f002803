package app.marker

import meta.Marker

/**
 * Marker interface.
 */
@Marker
interface ScreenMarkerD
