package music

/** Retrofit interface of the music service; no caller names an endpoint of it. */
interface MusicApi
