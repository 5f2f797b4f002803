package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * header, footer and panel are nested bindings for included layouts and must be built first; this
 * constructor only stores references and checks nothing.
 */
public final class ScrollPanelBinding implements ViewBinding {
    public final PageErrorBinding header;
    public final ConstraintLayout contentLayout;
    public final HomeFeedBinding footer;
    public final CounterBinding panel;
    public final ScrollView scrollView;
    public final FrameLayout frame;
    public ScrollPanelBinding(LinearLayout root, PageErrorBinding header, ConstraintLayout contentLayout, HomeFeedBinding footer, CounterBinding panel, ScrollView scrollView, FrameLayout frame) {
        super();
        this.header = header;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.panel = panel;
        this.scrollView = scrollView;
        this.frame = frame;
    }
}
