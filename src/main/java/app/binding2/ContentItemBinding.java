/*
 * Abstract data-binding holder for a dialog layout that keeps five fixed view references supplied
 * by a subclass constructor. It also has a public, mutable ExclusiveContentDialogVm field that
 * subclasses read when binding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.exclusivecontent.ExclusiveContentDialogVm;

public abstract class ContentItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public ExclusiveContentDialogVm viewModel;
    public final AppCompatTextView actionText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView cancelButton;

    /**
     * Views are stored by position, not by name: the first text view becomes cancelButton, then
     * come the icon image, subtitle, detail and action text, in that order.
     */
    public ContentItemBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(5, view, obj);
        this.cancelButton = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.actionText = appCompatTextView4;
    }
}
