package com.jwplayer.pub.api.fullscreen.delegates;

import android.app.Activity;
import android.os.Handler;
import android.view.OrientationEventListener;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the JW Player SDK's device orientation delegate (not served here): a fullscreen helper that
 * follows the screen's lifecycle, with the members the app's fullscreen classes read under their
 * shortened names: a the activity, c the handler and d the task it posts, e its orientation
 * listener, f whether the player is fullscreen, g whether it rotates with the device.
 */
public class DeviceOrientationDelegate implements DefaultLifecycleObserver {
    public Activity a;
    public Handler c;
    public Runnable d;
    public OrientationEventListener e;
    public boolean f;
    public boolean g;
}
