package player

// Device orientation angle ranges, in degrees.
val nearZeroRange = 0..10
/**
 * Bounds are inclusive, and with 0..10 this covers portrait across the 0/360 wrap.
 */
val nearThreeSixtyRange = 350..360
val nearUpsideDownRange = 170..190
val nearNinetyRange = 80..100
val nearTwoSeventyRange = 260..280
