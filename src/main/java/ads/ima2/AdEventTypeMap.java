/*
 * Builds a table from IMA ad event type ordinals to case numbers. AD_BREAK_STARTED maps to 1,
 * AD_BREAK_ENDED maps to 2, and every other type stays 0.
 */
package ads.ima2;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public abstract class AdEventTypeMap {
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = new int[AdEvent.AdEventType.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant still leaves the
        // other entry filled.
        try {
            $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.AD_BREAK_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[AdEvent.AdEventType.AD_BREAK_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
