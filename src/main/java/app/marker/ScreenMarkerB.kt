package app.marker

import meta.Marker
import app.annotations.Tag as Tagged

/**
 * Marker interface.
 */
@Marker
@Tagged
interface ScreenMarkerB
