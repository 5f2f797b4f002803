package annotations

/**
 * Stand-in for the Piano Cxense SDK (not served): the marker its public model classes carry; it
 * holds no value.
 */
annotation class ModelClass
