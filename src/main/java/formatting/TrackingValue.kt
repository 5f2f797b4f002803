package formatting

/** A flag as the analytics trackers report it: "true" or "false", an unknown value counting as false. */
fun Boolean?.toTrackingValue(): String = (this == true).toString()
