package clock

/** The time source of the checks that depend on the current time, so that tests can set it. */
interface Clock {
    fun currentTimeMillis(): Long
}
