/*
 * Timed metadata event that adds an attribute map and a start date to the start and end times kept
 * by TimedMetadataEvent.
 */
package event.bridge;

import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import captions.CaptionTrackInfo;

public final class DateRangeEvent extends TimedMetadataEvent {
    public final Map attributes;
    public final Date startDate;

    /**
     * Start and end go to the superclass; attributes keeps the passed HashMap reference, so
     * changes to that map show through.
     */
    public DateRangeEvent(CaptionTrackInfo callback, HashMap attributes, String title, double start, double end, String cue, Date startDate, double duration) {
        super(callback, title, start, end);
        this.attributes = attributes;
        this.startDate = startDate;
    }

    /**
     * Always the same constant, whatever the attributes or times.
     */
    @Override
    public final InPlaylistTimedMetadataEvent.MetadataType getType() {
        return InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE;
    }
}
