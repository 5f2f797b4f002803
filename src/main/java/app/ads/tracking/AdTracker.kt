/*
 * Declares no members; AdTrackerImpl implements it without constructor arguments.
 */
package app.ads.tracking

interface AdTracker
