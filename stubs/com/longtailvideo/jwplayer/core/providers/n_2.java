package com.longtailvideo.jwplayer.core.providers;

import app.player3.MediaPlayerController;

/**
 * Stand-in for a shortened interface of the bundled JW Player SDK (not served here): a media
 * provider, which hands out the controller of its native player.
 */
public interface n_2 {
    MediaPlayerController e();
}
