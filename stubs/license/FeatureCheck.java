package license;

import com.longtailvideo.jwplayer.f.a.a_2;
import com.longtailvideo.jwplayer.feature.PlayerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.player.model.PlayerConfig;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): which licence editions
 * allow each player feature, and which features a player configuration needs. The free edition
 * plays without ads, DRM or IMA DAI; every paid, trial or developer edition allows every feature.
 */
public final class FeatureCheck {
    public static final HashMap<PlayerFeature, a_2[]> editionsByFeature = new HashMap<>();

    static {
        a_2[] all = {a_2.FREE, a_2.PREMIUM, a_2.PLATINUM, a_2.LEGACY_ADS, a_2.TRIAL, a_2.DEVELOPER};
        a_2[] paid = {a_2.PREMIUM, a_2.PLATINUM, a_2.LEGACY_ADS, a_2.TRIAL, a_2.DEVELOPER};
        for (PlayerFeature feature : PlayerFeature.values()) {
            boolean free = feature == PlayerFeature.SETUP || feature == PlayerFeature.CASTING
                    || feature == PlayerFeature.RECOMMENDATIONS;
            editionsByFeature.put(feature, free ? all : paid);
        }
    }

    private FeatureCheck() {
    }

    public static PlayerFeature[] requiredFeatures(PlayerConfig config) {
        List<PlayerFeature> features = new ArrayList<>();
        features.add(PlayerFeature.SETUP);
        if (config.advertisingConfig != null) {
            features.add(PlayerFeature.ADS);
        }
        if (config.getRelatedConfig() != null) {
            features.add(PlayerFeature.RECOMMENDATIONS);
        }
        return features.toArray(new PlayerFeature[0]);
    }
}
