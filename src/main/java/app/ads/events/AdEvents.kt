/*
 * Declares no members; AdEventsImpl implements it without constructor arguments.
 */
package app.ads.events

interface AdEvents
