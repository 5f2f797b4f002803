package app.base;

import android.view.View;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * Stand-in for the JW Player SDK's base of its dialog fullscreen delegates (not served here): the
 * player view they move into a dialog (view) and the ancestor they hide meanwhile (rootGroup).
 */
public abstract class EventListener2 {
    public final View view;
    public View rootGroup;

    public EventListener2(JWPlayerView view) {
        this.view = view;
    }
}
