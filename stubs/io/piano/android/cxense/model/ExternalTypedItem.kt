package io.piano.android.cxense.model

/**
 * Stand-in for the Piano Cxense SDK (not served): a typed external profile item, the element type
 * of UserExternalTypedData's list; nothing reads one.
 */
class ExternalTypedItem
