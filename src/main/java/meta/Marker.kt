package meta

/**
 * Tags the screen marker interfaces; it carries no values.
 */
annotation class Marker
