/*
 * Reads the ad client and ad position from a JSON ad block, falling back to VAST and UNKNOWN when
 * the relevant fields are empty or absent.
 */
package ads3;

import android.text.TextUtils;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import org.json.JSONObject;

public abstract class AdConfigParser {
    public static final AdClient defaultClient = AdClient.VAST;
    public static final AdPosition defaultPosition = AdPosition.UNKNOWN;

    static {
        AdCompanionType adCompanionType = AdCompanionType.STATIC;
    }

    public static AdClient parseClient(JSONObject adBlock) {
        String clientName = adBlock.optString("client");
        // optString returns an empty string for a missing key, so a missing "client" and a blank
        // one both yield the default.
        if (TextUtils.isEmpty(clientName)) {
            return defaultClient;
        }
        return AdClient.valueByName(clientName);
    }

    public static AdPosition parsePosition(JSONObject adBlock) {
        String pos = adBlock.optString("adposition");
        // "offset" is read only when "adposition" is empty, so {"offset":"pre"} reaches fromString
        // as "pre".
        if (pos.isEmpty()) {
            pos = adBlock.optString("offset");
        }
        if (pos.isEmpty()) {
            return defaultPosition;
        }
        return AdPosition.fromString(pos);
    }
}
