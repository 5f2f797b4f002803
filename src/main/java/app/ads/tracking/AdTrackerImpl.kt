/*
 * Implements AdTracker; it takes no constructor arguments and holds no state.
 */
package app.ads.tracking

class AdTrackerImpl : AdTracker
