/*
 * Holds eighteen dispatchers handed in at construction, exposing each through its own final field
 * so other code can reach it. The registry does no dispatching and no checks of its own, so
 * whatever is passed, null included, is stored unchanged. All wiring happens in the single
 * constructor; after that the set of dispatchers cannot be replaced.
 */
package app.ads.events;

import app.events2.AdEventDispatcher;
import app.events2.AudioTrackDispatcher;
import app.events2.BufferDispatcher;
import app.events2.CaptionsDispatcher;
import app.events2.CastDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import app.events2.ItemStateDispatcher;
import app.events2.MetadataEventHandler;
import app.events2.MuteVolumeDispatcher;
import app.events2.OpenCloseDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.events2.SetupEventDispatcher;
import app.events2.ViewableDispatcher;
import app.events2.WidgetDispatcher;
import app.events2.LevelsDispatcher;

public final class HandlerRegistry {
    /**
     * Pick a field by its declared dispatcher type rather than by its name. For example,
     * bufferHandler is typed AdEventDispatcher and castHandler is typed BufferDispatcher.
     */
    public final AdEventDispatcher bufferHandler;
    public final PlaylistEventDispatcher captionsHandler;
    public final PlaybackEventHandler positionHandler;
    public final AudioTrackDispatcher captionsListHandler;
    public final BufferDispatcher castHandler;
    public final CaptionsDispatcher displayHandler;
    public final ControlsDispatcher setupHandler;
    public final MetadataEventHandler stateHandler;
    public final LevelsDispatcher mediaHandler;
    public final ItemStateDispatcher playlistHandler;
    public final WidgetDispatcher controlBarHandler;
    public final OpenCloseDispatcher qualityHandler;
    public final SeekDispatcher fullscreenHandler;
    public final ViewableDispatcher muteHandler;
    public final MuteVolumeDispatcher seekHandler;
    public final SetupEventDispatcher lifecycleHandler;
    public final FullscreenDispatcher viewableHandler;
    public final CastDispatcher errorHandler;

    /**
     * Parameters map one to one onto the fields in declaration order. Every parameter has a
     * distinct declared type, so swapping two arguments at a call site normally fails to compile
     * unless one type is assignable to the other.
     */
    public HandlerRegistry(AdEventDispatcher bufferHandler, PlaylistEventDispatcher captionsHandler, PlaybackEventHandler positionHandler, AudioTrackDispatcher captionsListHandler, BufferDispatcher castHandler, CaptionsDispatcher displayHandler,
                           ControlsDispatcher setupHandler, MetadataEventHandler stateHandler, LevelsDispatcher mediaHandler, ItemStateDispatcher playlistHandler, WidgetDispatcher controlBarHandler, OpenCloseDispatcher qualityHandler, SeekDispatcher fullscreenHandler,
                           ViewableDispatcher muteHandler, MuteVolumeDispatcher seekHandler, SetupEventDispatcher lifecycleHandler, FullscreenDispatcher viewableHandler, CastDispatcher errorHandler) {
        // These are plain reference assignments, so the registry shares the same dispatcher
        // instances with the code that built it.
        this.bufferHandler = bufferHandler;
        this.captionsHandler = captionsHandler;
        this.positionHandler = positionHandler;
        this.captionsListHandler = captionsListHandler;
        this.castHandler = castHandler;
        this.displayHandler = displayHandler;
        this.setupHandler = setupHandler;
        this.stateHandler = stateHandler;
        this.mediaHandler = mediaHandler;
        this.playlistHandler = playlistHandler;
        this.controlBarHandler = controlBarHandler;
        this.qualityHandler = qualityHandler;
        this.fullscreenHandler = fullscreenHandler;
        this.muteHandler = muteHandler;
        this.seekHandler = seekHandler;
        this.lifecycleHandler = lifecycleHandler;
        this.viewableHandler = viewableHandler;
        this.errorHandler = errorHandler;
    }
}
