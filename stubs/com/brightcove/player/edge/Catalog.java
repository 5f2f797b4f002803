// Stand-in for the Brightcove Player SDK's catalog (not served): it builds from an event emitter,
// an account id and a policy key, and serves no video: every look-up answers with one error.
package com.brightcove.player.edge;

import com.brightcove.player.event.EventEmitter;

import java.util.Collections;

public class Catalog {
    private final String accountId;

    private Catalog(Builder builder) {
        this.accountId = builder.accountId;
    }

    public void findVideoByReferenceID(String referenceId, VideoListener listener) {
        listener.onError(Collections.singletonList(
                new CatalogError("No catalog is served for account '" + accountId + "': " + referenceId)));
    }

    public static class Builder {
        private final String accountId;
        private String policy = "";

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
