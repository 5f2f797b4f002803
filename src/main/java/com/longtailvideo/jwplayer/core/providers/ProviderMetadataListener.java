/*
 * Listens to the player for track changes and timed metadata and passes them on. On a track change
 * it reads the selected video and audio formats, merges them into a running track-selection record
 * and sends that record as JSON through the event sink with the session id. On metadata it sorts
 * entries into ID3 frames and event messages, hands each group to the cue dispatcher, notifies
 * event-message listeners, and dispatches a META event for ID3 frames. The remaining player
 * callbacks do nothing.
 */
package com.longtailvideo.jwplayer.core.providers;

import event.bridge.AdClickEvent;
import callbacks.PlayerCallbacks;
import captions.CaptionTrackInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.longtailvideo.jwplayer.core.events.MetaEvent;
import dispatch.EventListener2;
import app.events2.MetadataEventHandler;
import app.events.JsEventSink;
import ads.vast.JsonMapper;
import metadata2.CueDispatcher;
import metadata2.TimelineCueListener;
import model.ConfigBuilder;
import model.ParcelableSettings;
import model.SentinelValue;
import playback.MetadataListener;
import playback.PlayerEventListener;
import app.player3.PlaybackControls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ProviderMetadataListener implements MetadataListener, PlayerEventListener {
    public final CaptionTrackInfo adapter;
    /**
     * Last reported selection; null until the first multi-track report, and replaced rather than
     * changed in place on each report.
     */
    public ParcelableSettings trackSelection;
    public final CueDispatcher dispatcher;
    public final PlaybackControls player;
    public final JsEventSink eventBus;
    public final MetadataEventHandler analytics;
    public final String sessionId;
    public final TimelineCueListener listeners;

    public ProviderMetadataListener(PlaybackControls playbackControls, JsEventSink eventSink, MetadataEventHandler playerEventDispatcher, TimelineCueListener timelineCueListener, String sessionId, CaptionTrackInfo captionTrackInfo, CueDispatcher cueDispatcher) {
        this.player = playbackControls;
        this.eventBus = eventSink;
        this.analytics = playerEventDispatcher;
        this.sessionId = sessionId;
        this.listeners = timelineCueListener;
        this.adapter = captionTrackInfo;
        this.dispatcher = cueDispatcher;
    }

    /**
     * Starts from a copy of the last selection, so fields the caller does not overwrite keep their
     * earlier values; with no prior selection it starts empty.
     */
    public final ConfigBuilder buildFormatInfo() {
        ParcelableSettings settings = this.trackSelection;
        ConfigBuilder builder;

        if (settings == null) {
            builder = new ConfigBuilder();
        } else {
            builder = new ConfigBuilder(0);
            builder.index = settings.index;
            builder.duration = settings.duration;
            builder.width = settings.width;
            builder.height = settings.height;
            builder.title = settings.title;
            builder.description = settings.description;
            builder.count = settings.count;
            builder.startIndex = settings.startIndex;
            builder.endIndex = settings.endIndex;
            builder.url = settings.url;
            builder.ordinal = settings.ordinal;
            builder.thumbnailUrl = settings.thumbnailUrl;
            builder.label = settings.label;
            builder.items = settings.items;
        }

        return builder;
    }

    @Override
    public final void onError(Exception error) {
    }

    @Override
    public final void onTracksChanged() {
        PlaybackControls playbackControls = this.player;
        List videoFormats = playbackControls.getTracks(0);
        int selectedVideoIndex = playbackControls.getSelectedTrack(0);
        int videoCount = videoFormats.size();
        String sessionId = this.sessionId;
        JsEventSink eventBus = this.eventBus;
        // Reported only when there is a real choice and a selection: with one video track, or a
        // negative selected index, nothing is sent for video.
        if (videoCount > 1 && selectedVideoIndex >= 0) {
            Format videoFormat = (Format) videoFormats.get(selectedVideoIndex);
            ConfigBuilder builder = buildFormatInfo();
            builder.index = videoFormat.bitrate;
            builder.duration = videoFormat.frameRate;
            builder.width = videoFormat.width;
            builder.height = videoFormat.height;
            builder.title = videoFormat.id;
            builder.description = videoFormat.sampleMimeType;
            trackSelection = new ParcelableSettings(builder);
            eventBus.sendEventWithValue(sessionId, JsonMapper.serializeMediaInfo(trackSelection).toString());
        }

        List audioFormats = playbackControls.getTracks(1);
        // The selected index is read again for the lookup, under the same rule as video: more than
        // one audio track and a non-negative selection.
        if (audioFormats.size() > 1 && playbackControls.getSelectedTrack(1) >= 0) {
            Format audioFormat = (Format) audioFormats.get(playbackControls.getSelectedTrack(1));
            // Built from the video record just stored, so with 3 video and 2 audio tracks one
            // change sends two events, the second carrying both the video fields and the audio
            // channel count, sample rate, bitrate, language and MIME type.
            ConfigBuilder builder = buildFormatInfo();
            builder.startIndex = audioFormat.channelCount;
            builder.endIndex = audioFormat.sampleRate;
            builder.ordinal = audioFormat.bitrate;
            builder.thumbnailUrl = audioFormat.language;
            builder.label = audioFormat.sampleMimeType;
            trackSelection = new ParcelableSettings(builder);
            eventBus.sendEventWithValue(sessionId, JsonMapper.serializeMediaInfo(trackSelection).toString());
        }
    }

    @Override
    public final void onVideoSizeChanged(int i, float f, int j, int k) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerStateChanged(int i, boolean b) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Null or empty metadata is ignored entirely.
        if (metadata != null && metadata.length() != 0) {
            ArrayList id3Frames = new ArrayList();
            ArrayList eventMessages = new ArrayList();

            for (int index = 0; index < metadata.length(); ++index) {
                Metadata.Entry entry = metadata.get(index);
                // Entries of any other type are dropped.
                if (entry instanceof Id3Frame) {
                    id3Frames.add((Id3Frame) entry);
                } else if (entry instanceof EventMessage) {
                    eventMessages.add((EventMessage) entry);
                }
            }

            // Event messages are dispatched before ID3 frames; the second SentinelValue argument
            // tags the group, 0 here and 1 for ID3 frames.
            if (eventMessages.size() > 0) {
                this.dispatcher.emitCue(new SentinelValue(eventMessages, 0));
                TimelineCueListener cueListener = this.listeners;
                CaptionTrackInfo captionTrackInfo = cueListener.player;
                // Iterates a CopyOnWriteArraySet, so it walks a snapshot and listeners added or
                // removed during a callback do not disturb this loop.
                for (PlayerCallbacks.OnEventMessageListener listener : (CopyOnWriteArraySet<PlayerCallbacks.OnEventMessageListener>) cueListener.listeners) {
                    listener.onEventMessage();
                }
            }

            if (id3Frames.size() > 0) {
                this.dispatcher.emitCue(new SentinelValue(id3Frames, 1));
                new ArrayList<>();
                // One AdClickEvent built from the caption track info is dispatched as META per
                // metadata batch, not per ID3 frame.
                AdClickEvent event = new AdClickEvent(this.adapter);
                EventListener2 eventDispatcher = this.analytics;
                eventDispatcher.dispatch(MetaEvent.META, event);
            }

        }
    }
}
