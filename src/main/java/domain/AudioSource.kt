package domain

/** The downloaded audios' source; AudioSourceFactory builds one and nothing calls a member of it. */
interface AudioSource
