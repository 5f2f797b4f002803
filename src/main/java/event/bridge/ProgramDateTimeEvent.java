/*
 * Timed metadata event that adds one Date to the start and end times kept by TimedMetadataEvent.
 */
package event.bridge;

import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;

import java.util.Date;

import captions.CaptionTrackInfo;

public final class ProgramDateTimeEvent extends TimedMetadataEvent {
    public final Date dateTime;

    public ProgramDateTimeEvent(CaptionTrackInfo callback, String title, double start, double end, Date dateTime) {
        super(callback, title, start, end);
        this.dateTime = dateTime;
    }

    /**
     * Always the same constant, whatever the stored times or date.
     */
    @Override
    public final InPlaylistTimedMetadataEvent.MetadataType getType() {
        return InPlaylistTimedMetadataEvent.MetadataType.PROGRAM_DATE_TIME;
    }
}
