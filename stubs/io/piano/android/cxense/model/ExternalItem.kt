package io.piano.android.cxense.model

/**
 * Stand-in for the Piano Cxense SDK (not served): an external profile item, the element type of
 * UserExternalData's list; nothing reads one.
 */
class ExternalItem
