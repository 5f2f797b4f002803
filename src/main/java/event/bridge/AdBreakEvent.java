/*
 * Immutable description of an ad break: its position, a label, a start and end index, the ads and
 * a count. All fields are final and set once in the constructor, and the ads list is the ArrayList
 * passed in, not a copy.
 */
package event.bridge;

import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.ArrayList;
import java.util.List;

import captions.CaptionTrackInfo;

public final class AdBreakEvent extends EventBase {
    public final AdPosition position;
    public final String label;
    public final int startIndex;
    public final int endIndex;
    public final List ads;
    public final Integer count;

    public AdBreakEvent(CaptionTrackInfo callback, AdPosition position, String offset, String timeFormat, String config, int startIndex, int endIndex, ArrayList ads, Integer adBreakLength) {
        super(callback);
        this.position = position;
        // The offset argument is stored under the name label.
        this.label = offset;
        this.startIndex = startIndex;
        this. endIndex = endIndex;
        this.ads = ads;
        // count is a boxed Integer, so it may hold null.
        this.count = adBreakLength;
    }
}
