package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import player.ui2.FullscreenPresenter;
import player.ui3.ChapterAdapter;

/**
 * Stand-in for the JW Player SDK's chapters view (not served here): its presenter (a) and the
 * adapter of its chapter list (f).
 */
public class ChaptersView extends FrameLayout {
    public FullscreenPresenter a;
    public ChapterAdapter f;

    public ChaptersView(Context context) {
        super(context);
    }
}
