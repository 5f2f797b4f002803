package app.math

object MathUtils {
    // Linearly interpolate between start and stop
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // Example: lerp(0, 8, 0.25) = 2; fractions outside 0..1 extrapolate.
        return start * (1 - fraction) + stop * fraction
    }
}
