/*
 * Contract that each playback provider and the HandlerProvider wrapper implement, covering
 * lifecycle (init, load, destroy), transport, seeking, volume, track and quality selection, and
 * the queries the web page polls. The JS-suffixed getters report seconds in BaseProvider, which
 * divides millisecond values by 1000.
 */
package com.longtailvideo.jwplayer.core.providers;

import app.player3.MediaPlayerController;

public interface Provider {
    void destroy();

    MediaPlayerController getController();

    String getAudioTracks();

    int getBufferPercentage();

    int getCurrentAudioTrack();

    float getCurrentPositionJS();

    float getDurationJS();

    float getPositionJS();

    String getProviderId();

    String getQualityLevels();

    int getTickInterval();

    /**
     * BaseProvider returns JSON text with bufferPercent, position, currentTime and duration.
     */
    String getWebTickData();

    void init(String config, String source, int index);

    boolean isAudioFile();

    void load();

    void mute(boolean muted);

    void pause();

    void play();

    void seek(float position);

    void setCurrentAudioTrack(int index);

    void setCurrentQuality(int index);

    void setPlaybackRate(float rate);

    void setProviderId(String providerId);

    void setSource(String sourceUrl, String sourceTitle, String sourceType, float startPosition, boolean autoStart, float playbackRate);

    void setSubtitlesTrack(int index);

    void stop();

    boolean supports(String source);

    void volume(float level);
}
