package io.piano.android.cxense

import com.squareup.moshi.JsonQualifier

/**
 * Stand-in for the Piano Cxense SDK (not served): the JSON qualifier its typed number items are
 * read with; TypedItem_NumberJsonAdapter asks Moshi for an Int adapter under it.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IntString
