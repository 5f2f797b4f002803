/*
 * Declares the commands a player controller accepts: loading an item or playlist, play, pause,
 * stop, seeking in seconds, moving between items, and setters that take string values for menus,
 * tracks, captions, quality, rate, format, style and skin. isPlaying is the only method that
 * returns a value.
 */
package app.events;

import java.util.List;

public interface PlaybackCommands {
    void loadItem(String json);

    void pause();

    boolean isPlaying();

    void seekTo(double seconds);

    void play();

    void stop2();

    void setMuted(boolean muted);

    void setPlaylist(List playlist);

    void setStyle(String styleType);

    void showMenu(String menuType);

    void setAudioTrack(String audioType);

    void setSubtitle(String subtitleType);

    void setLooping(boolean looping);

    void setPlaybackMode(String playbackMode);

    void setTitle(String title);

    void setRate(String rate);

    void setFormat(String format);

    void hideMenu(String menuType);

    void setQuality(String quality);

    void setCaptionsTrack(String captionsTrack);

    void previousItem();

    void setSkin(String skin);

    void nextItem();
}
