package app.di3

import app.api.media.AudioApi
import app.downloads.AudioSourceImpl
import domain.AudioSource
import vw.p_2
import ww.r_2

internal class AudioSourceFactory : r_2<AudioSource>(2), p_2<d10.a_2, a10.a_2, AudioSource> {

    override fun W0(scope: d10.a_2, it: a10.a_2): AudioSource {
        // Unlike the download factories, AudioApi comes here through c rather than e.
        return AudioSourceImpl(scope.c<AudioApi>(AudioApi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AudioSourceFactory()
    }
}
