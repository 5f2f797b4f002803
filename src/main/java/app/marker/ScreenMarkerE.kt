package app.marker

import meta.Marker
import tags.Tagged

/**
 * Marker interface.
 */
@Marker
@Tagged
interface ScreenMarkerE
