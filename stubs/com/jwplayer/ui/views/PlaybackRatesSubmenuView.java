package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;

import player.ui2.PlaybackRatePresenter;

/**
 * Stand-in for the JW Player SDK's playback rate submenu (not served here): a radio group of the
 * rates, its presenter (e), the radio button id of each rate (c) and its checked listener (g).
 */
public class PlaybackRatesSubmenuView extends RadioGroup {
    public PlaybackRatePresenter e;
    public final HashMap c = new HashMap();
    public RadioGroup.OnCheckedChangeListener g;

    public PlaybackRatesSubmenuView(Context context) {
        super(context);
    }

    /** One radio button a rate, the current one checked. */
    public void c(Object current, List rates) {
        e();
        for (Object rate : rates) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(String.valueOf(rate));
            addView(button);
            c.put(String.valueOf(rate), button.getId());
        }
        Object checked = current == null ? null : c.get(String.valueOf(current));
        if (checked != null) {
            check((Integer) checked);
        }
    }

    /** No rates. */
    public void e() {
        removeAllViews();
        c.clear();
    }
}
