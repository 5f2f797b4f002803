/*
 * Stores a title and a subtitle text view so that subclasses and callers can reach them directly.
 */
package app.binding2;

import android.view.View;

import toggle.ToggleViewModel;

/**
 * Two text views and a ToggleViewModel slot, which is left null by this constructor.
 */
public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public ToggleViewModel mViewModel;

    public TwoTextBindingBase(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        // One local observed field slot is passed to ViewDataBinding for subclass use.
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
