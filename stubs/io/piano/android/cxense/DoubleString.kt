package io.piano.android.cxense

import com.squareup.moshi.JsonQualifier

/**
 * Stand-in for the Piano Cxense SDK (not served): the JSON qualifier its typed decimal items are
 * read with; TypedItem_DecimalJsonAdapter asks Moshi for a Double adapter under it.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DoubleString
