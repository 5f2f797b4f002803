package logging

/**
 * The app's logger under the name the auth, connect and download code import: the same
 * interface as Logger2, so one TimberLogger serves both.
 */
typealias Logger = Logger2
