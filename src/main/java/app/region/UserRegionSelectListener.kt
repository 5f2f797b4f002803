package app.region

/** Told when the region list posts a region, so the screen behind the dialog can reload. */
interface UserRegionSelectListener {
    fun onRegionSelected()
}
