/*
 * Holds metadata cues until buffering reaches them, then dispatches each released cue as a
 * METADATA_CUE_PARSED event to two metadata handlers. HlsCueScheduler queues cues in pendingCues,
 * and each buffer change emits those whose value lies between the previous buffered position and
 * the new one. While ready is false, emitted cues are kept in bufferedCues instead of being
 * dispatched. Time and error events clear both lists, the ready flag and the stored position
 * through reset.
 */
package metadata2;

import com.jwplayer.player.events.PlayerEventListeners;
import com.longtailvideo.jwplayer.core.events.BufferEvent;
import com.longtailvideo.jwplayer.core.events.MetaEvent;
import com.longtailvideo.jwplayer.core.events.PlayerEvent;
import com.longtailvideo.jwplayer.core.events.SetupEvent;

import app.events2.BufferDispatcher;
import app.events2.MetadataEventHandler;
import app.events2.PlaybackEventHandler;
import app.events2.SetupEventDispatcher;

import event.bridge.ErrorEvent;
import event.bridge.MediaEvent;
import event.bridge.ProgressEvent;

import playback.TimeEvent;

import captions.CaptionTrackInfo;

import model.Measurable;

import listeners.PlayerListeners;

import java.util.ArrayList;

public final class CueDispatcher implements PlayerEventListeners.TimeListener, PlayerListeners.BufferChangeListener, PlayerListeners.ErrorListener {

    public ArrayList bufferedCues;
    public final MetadataEventHandler playerEvents;
    public final MetadataEventHandler secondaryEvents;
    /**
     * -1 means no buffer update yet, so the first forward update also covers cues at time zero.
     */
    public double lastPosition = -1.0d;
    public ArrayList pendingCues;
    public boolean ready = false;
    public CaptionTrackInfo bridge;

    public CueDispatcher(MetadataEventHandler metadataEvents, MetadataEventHandler secondaryEvent, BufferDispatcher bufferDispatcher, SetupEventDispatcher setupEventDispatcher, PlaybackEventHandler playbackEventHandler) {
        this.playerEvents = metadataEvents;
        this.secondaryEvents = secondaryEvent;
        // reset creates both lists here, before any buffer event can reach them.
        reset();
        bufferDispatcher.addListener(BufferEvent.BUFFER_CHANGE, this);
        setupEventDispatcher.addListener(SetupEvent.SETUP, this);
        playbackEventHandler.addListener(PlayerEvent.ERROR, this);
    }

    @Override
    public final void onBufferChange(ProgressEvent progressEvent) {
        // index is treated as a percentage of duration, so index 50 with duration 120 gives 60
        // buffered seconds.
        double bufferedSeconds = (((double) progressEvent.index) / 100.0d) * progressEvent.duration;
        double lastRecord = this.lastPosition;
        boolean moveForward = bufferedSeconds > lastRecord;
        boolean moveBackward = bufferedSeconds < lastRecord;
        if (moveForward) {
            emitCuesInRange(lastRecord, bufferedSeconds);
        } else if (moveBackward) {
            // On a backward move the range starts at the event's playback time rather than the
            // stored position. An unchanged position emits nothing.
            emitCuesInRange(progressEvent.time, bufferedSeconds);
        }
        this.lastPosition = bufferedSeconds;
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        reset();
        this.bridge = timeEvent.context;
    }

    public final void reset() {
        this.pendingCues = new ArrayList();
        this.bufferedCues = new ArrayList();
        this.ready = false;
        this.lastPosition = -1.0d;
    }

    public final void emitCuesInRange(double start, double end) {
        for (int i = 0; i < this.pendingCues.size(); i++) {
            Measurable cue = (Measurable) this.pendingCues.get(i);
            // Both bounds are inclusive, and emitted cues stay in pendingCues, so every later
            // buffer update checks them again.
            if (start <= cue.getValue() && cue.getValue() <= end) {
                emitCue(cue);
            }
        }
    }

    public final void emitCue(Measurable cue) {
        if (!this.ready) {
            this.bufferedCues.add(cue);
            return;
        }
        // Both handlers receive the same MediaEvent, built with the context taken from the latest
        // time event.
        MediaEvent mediaEvent = new MediaEvent(this.bridge, cue);
        MetaEvent eventType = MetaEvent.METADATA_CUE_PARSED;
        this.playerEvents.dispatch(eventType, mediaEvent);
        this.secondaryEvents.dispatch(eventType, mediaEvent);
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        reset();
    }
}
