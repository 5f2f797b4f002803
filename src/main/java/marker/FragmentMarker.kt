package marker

/**
 * Marks the screens the main menu shows as fragments (VodFragment, OttPageFragment).
 */
annotation class FragmentMarker
