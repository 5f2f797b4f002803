package io.piano.android.cxense.model

/**
 * Stand-in for the Piano Cxense SDK (not served): a user segment, the element type of
 * TypedSegmentsResponse's list; nothing reads one.
 */
class Segment
