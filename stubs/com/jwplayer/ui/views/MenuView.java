package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jwplayer.pub.api.UiGroup;

import java.util.ArrayList;
import java.util.HashMap;

import player.ui2.ControlsController;
import player.ui2.PlaybackRatePresenter;

/**
 * Stand-in for the JW Player SDK's settings menu view (not served here), with the members the app's
 * menu bindings use under their shortened names: its presenter (a) and the playback rate one (f),
 * the submenu title (o) and the playback submenu's (D), the quality and audio labels (x, y), the
 * groups (z, G), the labels' offset (F). Which submenu shows is the presenter's current submenu:
 * c the playback rates, e the qualities, f the captions and audio tracks, d none (the main menu).
 */
public class MenuView extends FrameLayout {
    public static int H;
    public ControlsController a;
    public PlaybackRatePresenter f;
    public final TextView o;
    public String D = "";
    public String x;
    public String y;
    public HashMap z = new HashMap();
    public float F;
    public final ArrayList G = new ArrayList();

    public MenuView(Context context) {
        super(context);
        o = new TextView(context);
        addView(o);
    }

    public void c() {
        a.currentSubmenu.setValue(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }

    public void d() {
        a.currentSubmenu.setValue(null);
    }

    public void e() {
        a.currentSubmenu.setValue(UiGroup.SETTINGS_QUALITY_SUBMENU);
    }

    public void f() {
        a.currentSubmenu.setValue(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
    }

    /** The main menu again, over the groups just set (z). */
    public void g() {
        d();
    }
}
