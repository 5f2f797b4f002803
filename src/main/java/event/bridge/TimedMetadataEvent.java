/*
 * Abstract base for metadata events with a start and an end time: it stores both times and leaves
 * getType to subclasses, and DateRangeEvent and ProgramDateTimeEvent each return a fixed
 * MetadataType.
 */
package event.bridge;

import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;

import captions.CaptionTrackInfo;

public abstract class TimedMetadataEvent extends EventBase {
    public final double startTime;
    public final double endTime;

    public abstract InPlaylistTimedMetadataEvent.MetadataType getType();

    public TimedMetadataEvent(CaptionTrackInfo callback, String text, double start, double end) {
        super(callback);
        this.startTime = start;
        this.endTime = end;
    }
}
