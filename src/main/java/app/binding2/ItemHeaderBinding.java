/*
 * Declares a header item's views (an included base layout, a title and an icon) and the
 * TitleViewModel field that a subclass binds to them.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import titleqr.TitleViewModel;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final BaseBinding headerInclude;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;

    public TitleViewModel mItemViewModel;

    public ItemHeaderBinding(Object _bindingComponent, View _root,
        BaseBinding headerInclude, AppCompatTextView titleText, AppCompatImageView iconImage) {
        // Two observable slots are reserved for fields that a subclass tracks.
        super(2, _root, _bindingComponent);
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
