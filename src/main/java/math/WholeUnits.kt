package math

/** The whole units of a count: a Long is already whole, so this is the count itself. */
val Long.wholeUnits: Long get() = this
