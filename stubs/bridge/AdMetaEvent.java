package bridge;

import captions.CaptionTrackInfo;
import event.bridge.EventBase;

/**
 * Stand-in for an internal event of the JW Player SDK (not served here): an ad's metadata arrived.
 */
public final class AdMetaEvent extends EventBase {
    public AdMetaEvent(CaptionTrackInfo context) {
        super(context);
    }
}
