package com.jwplayer.ui.views;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.ui2.QualityPresenter;
import quality.QualityLevel;

/**
 * Stand-in for the JW Player SDK's quality submenu (not served here): a radio group of the quality
 * levels, its presenter (d) and the radio button id of each level (c).
 */
public class QualitySubmenuView extends RadioGroup {
    public QualityPresenter d;
    public final HashMap c = new HashMap();

    public QualitySubmenuView(Context context) {
        super(context);
    }

    /** One radio button a level, the current one checked. */
    public void c(Object current, List levels) {
        e();
        for (Object level : levels) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(((QualityLevel) level).getLabel());
            addView(button);
            c.put(level, button.getId());
        }
        Object checked = current == null ? null : c.get(current);
        if (checked != null) {
            check((Integer) checked);
        }
    }

    /** No levels. */
    public void e() {
        removeAllViews();
        c.clear();
    }

    /** The level whose radio button was checked becomes the presenter's selected level. */
    public static void f(QualitySubmenuView view, int checkedId) {
        for (Map.Entry entry : (Iterable<Map.Entry>) view.c.entrySet()) {
            if (((Integer) entry.getValue()) == checkedId) {
                view.d.selectedLevel.setValue(entry.getKey());
            }
        }
    }
}
