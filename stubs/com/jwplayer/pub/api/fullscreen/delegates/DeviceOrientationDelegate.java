package com.jwplayer.pub.api.fullscreen.delegates;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Stand-in for the JW Player SDK's device orientation delegate (not served here): a fullscreen helper that
 * follows the screen's lifecycle.
 */
public class DeviceOrientationDelegate implements DefaultLifecycleObserver {
}
