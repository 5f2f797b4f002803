/*
 * Implements AdEvents, taking no constructor arguments and holding no state.
 */
package app.ads.events

class AdEventsImpl : AdEvents
