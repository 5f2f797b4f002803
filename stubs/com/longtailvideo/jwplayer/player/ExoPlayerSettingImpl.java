package com.longtailvideo.jwplayer.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

import settings.PreparationConfig;

/**
 * Stand-in for the JW Player SDK's ExoPlayer settings (not served here): ExoPlayer's default load
 * control, and chunkless preparation of HLS streams left off.
 */
public class ExoPlayerSettingImpl implements PreparationConfig {
    @Override
    public LoadControl getLoadControl() {
        return new DefaultLoadControl();
    }

    @Override
    public boolean isChunkLessPreparationEnabled() {
        return false;
    }
}
