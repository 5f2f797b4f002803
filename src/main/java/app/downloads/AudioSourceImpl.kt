package app.downloads

import app.api.media.AudioApi
import domain.AudioSource

/** Built by AudioSourceFactory over the downloaded audios' API. */
class AudioSourceImpl(audioApi: AudioApi) : AudioSource
