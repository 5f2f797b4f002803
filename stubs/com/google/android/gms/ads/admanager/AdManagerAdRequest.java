/*
 * Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads is not served here): an ad
 * request's custom targeting and publisher-provided id.
 */
package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the builder's targeting and id; unlike the SDK's class, this stub offers no getters for
 * them.
 */
public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.customTargeting);
        publisherProvidedId = builder.publisherProvidedId;
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();
        private String publisherProvidedId;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
