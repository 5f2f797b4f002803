/*
 * Adds a callback for feed lists that arrive without discovery.
 */
package related;

public interface PlaylistUpdateListener extends PlaylistListener {
    void onPlaylistUpdated(com.airbnb.lottie.animation.content.c_2 playlistUpdate);
}
