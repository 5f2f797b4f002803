/*
 * Contract for asking whether an ad is active and receiving ad pause and event callbacks.
 */
package player.ui;

import com.facebook.i_2;

public interface AdEventListener {
    boolean isAdActive();
    void onAdPause();
    void onAdEvent(i_2 adEventState);
}
