package com.jwplayer.pub.api.fullscreen.delegates;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the JW Player SDK's system UI delegate (not served here): a fullscreen helper that
 * follows the screen's lifecycle, with the members the app's fullscreen classes read under their
 * shortened names: a the view whose system UI it sets, c the handler and d the task it posts, e
 * whether the player is fullscreen.
 */
public class SystemUiDelegate implements DefaultLifecycleObserver {
    public View a;
    public Handler c;
    public Runnable d;
    public boolean e;
}
