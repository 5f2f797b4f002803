// Stand-in for the Brightcove Player SDK (not served): the delivery formats a video's sources
// come in.
package com.brightcove.player.model;

public enum DeliveryType {
    MP4,
    HLS,
    DASH,
    UNKNOWN
}
