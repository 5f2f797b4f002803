package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.i_2;
import com.jwplayer.pub.api.UiGroup;

import java.util.EnumMap;

import player.ui.AdEventListener;

/**
 * Stand-in for the JW Player SDK's controls container (not served here): the layout the player's
 * controls sit in, shown once the player is ready: the center controls (C), the control bar (B)
 * and two of its child views (z, K), and a plain view for each UI group that draws nothing: shown
 * while its group is bound, gone while its group is left out.
 */
public class ControlsContainerView extends FrameLayout {
    public final EnumMap<UiGroup, GroupView> groupViews = new EnumMap<>(UiGroup.class);
    public CenterControlsView C;
    public ControlbarView B;
    public View z;
    public View K;

    public ControlsContainerView(Context context) {
        this(context, null);
    }

    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (UiGroup group : UiGroup.values()) {
            GroupView view = new GroupView(context);
            groupViews.put(group, view);
            addView(view);
        }
    }

    public static final class GroupView extends View implements AdEventListener {
        private boolean bound;

        GroupView(Context context) {
            super(context);
            setVisibility(GONE);
        }

        @Override
        public boolean isAdActive() {
            return bound;
        }

        @Override
        public void onAdPause() {
            bound = false;
            setVisibility(GONE);
        }

        @Override
        public void onAdEvent(i_2 groups) {
            bound = true;
            setVisibility(VISIBLE);
        }
    }
}
