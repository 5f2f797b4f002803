/*
 * Receives item changes and discovery lists from RelatedFeedManager.
 */
package related;

import events.ItemEvent;

public interface PlaylistListener {
    void onPlaylistItemEvent(ItemEvent itemEvent);

    void onPlaylistReady(com.airbnb.lottie.animation.content.c_2 playlistUpdate);
}
