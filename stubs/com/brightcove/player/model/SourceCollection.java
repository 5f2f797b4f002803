// Stand-in for the Brightcove Player SDK (not served): a video's sources of one delivery type.
package com.brightcove.player.model;

import java.util.Set;

public class SourceCollection {
    private final Set<Source> sources;

    public SourceCollection(Set<Source> sources) {
        this.sources = sources;
    }

    public Set<Source> getSources() {
        return sources;
    }
}
