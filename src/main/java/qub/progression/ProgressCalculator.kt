package qub.progression

/**
 * Converts a progress percentage into a position within the given duration.
 */
fun progressToPosition(progress: Int, duration: Long): Float =
    progress.toFloat() / 100 * duration
