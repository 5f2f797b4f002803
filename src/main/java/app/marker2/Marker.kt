/*
 * Declares an empty marker interface flagged with the ExperimentalApi annotation.
 */
package app.marker2

import annotation.experimental.ExperimentalApi

@ExperimentalApi
interface Marker
