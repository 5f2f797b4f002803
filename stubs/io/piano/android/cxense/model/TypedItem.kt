package io.piano.android.cxense.model

import java.util.Date

/**
 * Stand-in for the Piano Cxense SDK (not served): a typed external profile value, as the
 * TypedItem_*JsonAdapter files build and write it (its one field, value).
 */
sealed class TypedItem {
    class Number(val value: Int) : TypedItem()

    class Decimal(val value: Double) : TypedItem()

    class String(val value: kotlin.String) : TypedItem()

    class Time(val value: Date) : TypedItem()
}
