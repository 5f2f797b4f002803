/*
 * Turns the in-playlist timed metadata of an HLS stream into player messages and buffer-driven
 * cues. On each timeline change it cancels the messages it scheduled earlier, then walks the media
 * playlist tags while adding up segment durations, and builds a date-range or program-date-time
 * event for each matching tag. When a playback session is attached, each event is queued as a cue
 * on the shared CueDispatcher and scheduled as a PlayerMessage at a computed position. Delivered
 * messages notify the listener set of a cue change, skipping repeats of the last event.
 * Playlist-item and seek events reset that event and the start-time anchor.
 */
package metadata2;

import android.os.Handler;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.longtailvideo.jwplayer.core.events.PlaylistEvent;
import com.longtailvideo.jwplayer.core.events.SeekEvent;

import playback.TimelineListener;

import app.events2.PlaylistEventDispatcher;
import app.events2.SeekDispatcher;
import app.player3.PlaybackSession;

import event.bridge.DateRangeEvent;
import event.bridge.ProgramDateTimeEvent;
import event.bridge.SegmentEvent;
import event.bridge.TimedMetadataEvent;
import event.bridge.VolumeEvent;

import captions.CaptionTrackInfo;

import model.FixedValue;
import model.ValueMap;

import listeners.PlayerListeners;

import hls.HlsTagParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;

public final class HlsCueScheduler implements PlayerMessage.Target, CaptionTrackInfo.Listener, PlayerListeners.PlaylistItemListener, PlayerListeners.SeekedListener, TimelineListener {

    /**
     * -1 means no anchor yet. The first HLS timeline after construction or after a seek sets it,
     * and later playlist offsets are measured from it.
     */
    public long firstStartTimeMs = -1L;
    public final CueDispatcher cueDispatcher;
    /**
     * Messages sent for the current timeline, kept so they can be cancelled when the timeline
     * changes.
     */
    public final ArrayList pendingMessages;
    public final ListenerSet2 listenerSet;

    public long startTimeMs;
    public CaptionTrackInfo bridge;
    public PlaybackSession messenger;
    
    public TimedMetadataEvent currentItem;
    

    public HlsCueScheduler(PlaylistEventDispatcher playlistDispatcher, SeekDispatcher seekDispatcher, CueDispatcher cueDispatcher, ListenerSet2 listenerSet) {
        this.cueDispatcher = cueDispatcher;
        new ArrayList();
        this.pendingMessages = new ArrayList();
        seekDispatcher.addListener(SeekEvent.SEEKED, this);
        playlistDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        this.listenerSet = listenerSet;
    }

    @Override
    public final void onPlaylistItem(SegmentEvent segmentEvent) {
        // Clearing the last delivered event lets handleMessage announce an equal event again for
        // the new item.
        this.currentItem = null;
    }

    @Override
    public final void onSeeked(VolumeEvent volumeEvent) {
        // The next timeline change re-anchors, so tag times are measured from the first playlist
        // start seen after the seek.
        this.firstStartTimeMs = -1L;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest) {
        // Cancelling first stops messages built for the old playlist from firing against the new
        // one. This runs even when the manifest is not HLS.
        Iterator iter = this.pendingMessages.iterator();
        while (iter.hasNext()) {
            ((PlayerMessage) iter.next()).cancel();
        }
        this.pendingMessages.clear();
        if (manifest instanceof HlsManifest) {
            HlsMediaPlaylist playlist = ((HlsManifest) manifest).mediaPlaylist;
            long startTimeMs = playlist.startTimeUs / 1000;
            this.startTimeMs = startTimeMs;
            if (this.firstStartTimeMs == -1) {
                this.firstStartTimeMs = startTimeMs;
            }
            // Whole-second offset of this playlist from the anchor, truncated: an anchor of 10000
            // ms and a start of 16500 ms give 6.
            long currentTime = (startTimeMs - this.firstStartTimeMs) / 1000;
            List list = playlist.tags;
            CaptionTrackInfo provider = this.bridge;

            ArrayList metaArray = new ArrayList();

            double timeAcc = currentTime;
            for (int index = 0; index < list.size(); index++) {

                String str = (String) list.get(index);
                // A tag's time is the offset plus all #EXTINF durations before it. With offset 6,
                // #EXTINF:4 and #EXTINF:6 place a later date range at 16. An #EXTINF line that
                // does not match the pattern adds nothing.
                if (str.startsWith("#EXTINF")) {
                    Matcher matcher2 = HlsTagParser.DURATION_PATTERN.matcher(str);
                    timeAcc += matcher2.find() ? Double.parseDouble(matcher2.group(1)) : 0.0d;
                }

                if (str.startsWith("#EXT-X-DATERANGE")) {
                    HashMap attrMap = new HashMap();
                    String id = "";
                    // Without a START-DATE attribute, the start date stays at the moment the tag
                    // is parsed.
                    Date startDate = new Date();
                    double duration = -1.0d;

                    Matcher attrMatcher = HlsTagParser.DATE_RANGE_PATTERN.matcher(str);
                    if (attrMatcher.find()) {
                        // split on commas and equals signs that lie outside quoted values
                        String[] split = attrMatcher.group(1).split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                        for (String piece : split) {
                            // Each piece is split at an unquoted '='. A key with no '=' is stored
                            // with an empty value, and one leading and one trailing quote are
                            // stripped from the value.
                            String[] paired = piece.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

                            String key = paired[0];
                            String value = "";
                            if (paired.length > 1) {
                                value = paired[1].replaceAll("^\"", "").replaceAll("\"$", "");
                            }
                            attrMap.put(key, value);

                            if (key.equals("ID")) {
                                id = value;
                            }
                            if (key.equals("START-DATE")) {
                                startDate = HlsTagParser.parseDate(value);
                            }
                            if (key.equals("PLANNED-DURATION")) {
                                // A non-numeric PLANNED-DURATION makes parseDouble throw
                                // NumberFormatException, which ends the whole timeline update.
                                duration = Double.parseDouble(value);
                            }
                        }
                    }
                    
                    DateRangeEvent dateRangeEvent = new DateRangeEvent(provider, attrMap, str, timeAcc,
                            HlsTagParser.getTagPosition(list, index, timeAcc), id, startDate, duration);
                    metaArray.add(dateRangeEvent);
                }

                if (str.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                    // If the tag does not match the pattern or its date does not parse, the event
                    // carries the time at which it was parsed.
                    Date programDateTime = new Date();
                    Matcher dateMatcher = HlsTagParser.PROGRAM_DATE_TIME_PATTERN.matcher(str);
                    if (dateMatcher.find()) {
                        Date parsed = HlsTagParser.parseDate(dateMatcher.group(1));
                        if (parsed != null) {
                            programDateTime = parsed;
                        }
                    }

                    ProgramDateTimeEvent dateTimeEvent = new ProgramDateTimeEvent(
                            provider, str, timeAcc, 
                            HlsTagParser.getTagPosition(list, index, timeAcc), 
                            programDateTime);
                    metaArray.add(dateTimeEvent);
                }
            }

            // Without a playback session no messages are scheduled and no cues are queued, so the
            // parsed events are dropped.
            PlaybackSession playlistDispatcher = this.messenger;
            if (playlistDispatcher != null) {
                Iterator iter2 = metaArray.iterator();
                while (iter2.hasNext()) {

                    TimedMetadataEvent metaItem = (TimedMetadataEvent) iter2.next();

                    boolean isDateTime = metaItem.getType() == InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
                    boolean isDateRange = metaItem.getType() == InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
                    long delay;

                    
                    CueDispatcher cueDisp = this.cueDispatcher;
                    if (isDateTime) {
                        ProgramDateTimeEvent dateTimeEvent = (ProgramDateTimeEvent) metaItem;
                        // The position is the program date minus the playlist start time, both in
                        // milliseconds.
                        delay = dateTimeEvent.dateTime.getTime() - this.startTimeMs;
                        double startTime = dateTimeEvent.startTime;
                        FixedValue cue = new FixedValue(startTime);
                        // cues in the first second go out at once, the rest wait until the buffer reaches them
                        if (startTime < 1.0) {
                            cueDisp.emitCue(cue);
                        } else {
                            cueDisp.pendingCues.add(cue);
                        }
                    } else
                        if (isDateRange) {
                        DateRangeEvent dateRangeEvent = (DateRangeEvent) metaItem;
                        Date date = dateRangeEvent.startDate;
                        // A date range uses its start date in the same way. If that date is null,
                        // its accumulated start time is used instead: 16.7 s truncates to 16,
                        // which gives 16000 ms.
                        delay = date != null ? date.getTime() - this.startTimeMs : ((long) dateRangeEvent.startTime) * 1000;
                        double startTime = dateRangeEvent.startTime;
                        ValueMap cue = new ValueMap(startTime, dateRangeEvent.endTime, dateRangeEvent.attributes);
                        if (startTime < 1.0) {
                            cueDisp.emitCue(cue);
                        } else {
                            cueDisp.pendingCues.add(cue);
                        }
                    } else {
                        // Other metadata types are positioned by their start time, truncated to
                        // whole seconds and then converted to milliseconds.
                        delay = ((long) metaItem.startTime) * 1000;
                    }
                    
                    // With deleteAfterDelivery false, the message is delivered again each time
                    // playback reaches its position, for example after seeking back. The Handler
                    // ties delivery to the Looper of the thread that runs this method.
                    PlayerMessage message = this.messenger.player.createMessage(this).setPosition(delay).setDeleteAfterDelivery(false).setHandler(new Handler()).setPayload(metaItem);
                    this.pendingMessages.add(message.send());
                }
            }
        }
    }

    @Override
    public final void setPlayer(CaptionTrackInfo playerEventBridge) {
        this.bridge = playerEventBridge;
    }

    @Override
    public final void handleMessage(int what, Object message) {
        // Comparing with the last delivered event suppresses back-to-back repeats such as
        // redeliveries. A null currentItem does not equal any message, so the first delivery
        // always notifies.
        if (message instanceof TimedMetadataEvent && !message.equals(this.currentItem)) {
            this.currentItem = (TimedMetadataEvent) message;
            // The iterator of a CopyOnWriteArraySet is a snapshot, so listeners can be added or
            // removed during notification.
            Iterator iter = ((CopyOnWriteArraySet) this.listenerSet.listeners).iterator();
            while (iter.hasNext()) {
                ((PlayerListeners.Listener) iter.next()).onCueChanged();
            }
        }
    }
}
