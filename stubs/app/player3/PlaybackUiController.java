package app.player3;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): the view side of the
 * native player, told of its session, its state and size, and of play, pause and stop.
 */
public interface PlaybackUiController {
    void setPlaybackSession(Object session);

    void prepare();

    void finishSetup();

    void setState(int state);

    void setVideoSize(int width, int height);

    void setControlsVisible(boolean visible);

    void setVisibility(int visibility);

    void onPlay();

    void onPause();

    void onStop();

    void release(boolean saveState);
}
