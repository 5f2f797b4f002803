package app.di3

import app.speaker.AvailableSpeakerItemProvider
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemProvider
import app.speaker.SpeakerItemService
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase
import threading.MainHandler
import vw.p_2
import ww.r_2

/**
 * Served by SpeakerItemService, which receives both speaker item providers, both speaker use cases
 * and a MainHandler.
 */
internal class AvailableSpeakerItemProviderFactory : r_2<AvailableSpeakerItemProvider>(2), p_2<d10.a_2, a10.a_2, AvailableSpeakerItemProvider> {

    override fun W0(scope: d10.a_2, it: a10.a_2): AvailableSpeakerItemProvider {
        // MainHandler comes from scope rather than being built on the main looper here.
        return SpeakerItemService(scope.c<SpeakerItemProvider>(SpeakerItemProvider::class, null, null), scope.c<RouteSpeakerItemProvider>(RouteSpeakerItemProvider::class, null, null), scope.c<AvailableSpeakerItemsUseCase>(AvailableSpeakerItemsUseCase::class, null, null), scope.c<ActiveSpeakerItemUseCase>(ActiveSpeakerItemUseCase::class, null, null), scope.c<MainHandler>(MainHandler::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AvailableSpeakerItemProviderFactory()
    }
}
