package parsing;

import handlers.EventRegistration;
import handlers.MetadataRegistration;
import handlers.PlaybackRegistration;
import handlers.QualityRegistration;
import handlers.SourceEventHandler;

import java.util.ArrayList;

/**
 * Stand-in for the JW Player SDK's set of web event handlers (not served here): keeps the handlers
 * JWPlayerView builds, one per event area; its callers read the playback one.
 */
public final class HandlerSet {
    public final PlaybackRegistration playbackHandler;

    public HandlerSet(SourceEventHandler adsHandler, SourceEventHandler playlistHandler,
            PlaybackRegistration playbackHandler, SourceEventHandler audioHandler, SourceEventHandler bufferHandler,
            SourceEventHandler captionsHandler, SourceEventHandler controlsHandler,
            MetadataRegistration metadataHandler, QualityRegistration qualityHandler,
            EventRegistration relatedHandler, EventRegistration sharingHandler, EventRegistration pipHandler,
            SourceEventHandler seekHandler, SourceEventHandler viewableHandler, SourceEventHandler volumeHandler,
            SourceEventHandler setupHandler, SourceEventHandler fullscreenHandler, SourceEventHandler castHandler,
            ArrayList playerListeners) {
        this.playbackHandler = playbackHandler;
    }
}
