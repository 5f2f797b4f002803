package state;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import app.player3.PlaybackUiController;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the view side of the
 * native player in the player's view. It keeps the session it shows, its state (4 playing, 2
 * paused, 1 stopped), the video's size and whether the native controls show; it draws nothing.
 */
public final class PlayerStateManager implements PlaybackUiController {
    public final Context context;
    public final ViewGroup view;
    public final Handler handler;
    public final Object tracker;
    public Object session;
    public int state;
    public int videoWidth;
    public int videoHeight;
    public boolean controlsVisible;

    public PlayerStateManager(Context context, ViewGroup view, Handler handler, Object tracker) {
        this.context = context;
        this.view = view;
        this.handler = handler;
        this.tracker = tracker;
    }

    @Override
    public void setPlaybackSession(Object session) {
        this.session = session;
    }

    @Override
    public void prepare() {
        state = 0;
    }

    @Override
    public void finishSetup() {
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
    }

    @Override
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    @Override
    public void onPlay() {
        state = 4;
    }

    @Override
    public void onPause() {
        state = 2;
    }

    @Override
    public void onStop() {
        state = 1;
    }

    @Override
    public void release(boolean saveState) {
        session = null;
    }
}
