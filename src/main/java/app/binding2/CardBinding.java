/*
 * Concrete card binding that collects its nine views with mapBindings and renders a
 * CardItemUiState onto them. setModel stores the item and sets bit 0x01, and invalidateAll sets
 * bit 0x04. When either bit is set, executeBindings passes the item to the image and view
 * adapters. Those adapters decide the image content, the title text, the progress value, and
 * whether the title, subtitle, separator, progress bar, divider and badge are visible. No LiveData
 * or observable field is watched, so the item is read again only after setModel or invalidateAll.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.sydarix.tvaplus.R;

import app.cardstate.CardItemUiState;
import binding.ImageBindingAdapters;
import binding.ViewBindingAdapters;

public final class CardBinding extends CardBaseBinding {
    public long dirtyFlags;
    /**
     * The one view this subclass adds; it comes from slot 8 of the mapped array.
     */
    public final View separator;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 9 views indexed by binding slot, with the root CardView
        // in slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (ProgressBar) bindings[5],
                (android.view.View) bindings[3],
                (AppCompatImageView) bindings[6]);
        // The -1 is replaced by 0x04 when invalidateAll runs at the end of this constructor.
        dirtyFlags = -1;
        // Clears the tag that mapBindings used to locate each view.
        this.icon.setTag(null);
        this.background.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.separator = (android.view.View) bindings[8];
        this.separator.setTag(null);
        this.progressBar.setTag(null);
        this.divider.setTag(null);
        this.badge.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardItemUiState item = model;
        // Mask 5 is bits 0x01 and 0x04; nothing in this class sets bit 0x02. A null item is still
        // passed to every adapter.
        if ((dirtyFlags & 5) != 0) {
            ImageBindingAdapters.setCornerImageState(icon, item, null);
            ImageBindingAdapters.setImageState(background, item, Boolean.TRUE);
            ViewBindingAdapters.setTitleFromState(title, item);
            ViewBindingAdapters.setVisibleIfHasTitle(title, item);
            ViewBindingAdapters.setVisibleIfFlagState(subtitle, item);
            ViewBindingAdapters.setVisibleForContent(separator, item);
            ViewBindingAdapters.setProgressState(progressBar, item);
            // The progress bar and the divider are given the same visibility rule from the item.
            ViewBindingAdapters.setVisibleIfPositiveState(progressBar, item);
            ViewBindingAdapters.setVisibleIfPositiveState(divider, item);
            ViewBindingAdapters.setVisibleIfPlayable(badge, item);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x04;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; setModel is the only way to supply the item.
        return false;
    }

    @Override
    public final void setModel(CardItemUiState model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
