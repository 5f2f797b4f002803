package bridge;

import java.util.List;

import captions.CaptionTrackInfo;
import event.bridge.EventBase;

/**
 * Stand-in for an internal event of the JW Player SDK (not served here): the companion ads that
 * came with an ad.
 */
public final class AdCompanionsEvent extends EventBase {
    public final List companions;

    public AdCompanionsEvent(CaptionTrackInfo context, List companions) {
        super(context);
        this.companions = companions;
    }
}
