package app.markers

/**
 * Tags the component and service marker interfaces; it carries no values.
 */
annotation class Marker
