/*
 * Renders a Card2x3ItemUiState onto a tile of eight mapped views: poster and logo images, tag
 * text, a subtitle, a thumbnail, a loading bar and an overlay. setTileData stores the item and
 * sets bit 0x01, invalidateAll sets 0x04, and executeBindings acts when either bit is set. It
 * works out two local flags from the item, whether the tag has text and whether permission is
 * missing. The remaining decisions are left to the image and view adapters, which receive the item
 * itself.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.sydarix.tvaplus.R;

import app.cardstate.CardItemUiState.Card2x3ItemUiState;
import binding.ImageBindingAdapters;
import binding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class CardItemBinding extends TileBinding {
    public long dirtyFlags;
    /**
     * Added by this subclass from slot 4; it is shown only when the item lacks permission.
     */
    public final AppCompatImageView thumbnail;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root CardView and slots 1 to 7 hold the tile's views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (ProgressBar) bindings[5],
                (View) bindings[3]);
        dirtyFlags = -1;
        this.posterImage.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.loadingBar.setTag(null);
        this.overlay.setTag(null);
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
        // mTileData is inherited from TileBinding and set by setTileData.
        Card2x3ItemUiState item = mTileData;
        String title = null;
        boolean tagEmpty = false;
        boolean noPermission = false;
        long changed = dirtyFlags & 5;
        if (changed != 0) {
            boolean hasPerm = false;
            if (item != null) {
                title = item.getTag();
                hasPerm = item.getHasPermission();
            }
            // After the negation two lines below, tagEmpty is true when the tag has text. For
            // example, tag "New" makes isEmpty false, so tagEmpty ends true and the title shows; a
            // null item or an empty tag makes it end false, which hides the title.
            tagEmpty = TextUtils.isEmpty(title);
            // A null item leaves hasPerm false, so noPermission becomes true and the thumbnail is
            // shown.
            noPermission = !hasPerm;
            tagEmpty = !tagEmpty;
        }
        if (changed != 0) {
            ImageBindingAdapters.setPosterImage(posterImage, item);
            ImageBindingAdapters.setSourceImageState(logoImage, item, null);
            // titleText displays the item's tag string.
            TextViewBindingAdapter.setText(titleText, title);
            VisibilityBindings.setVisible(titleText, tagEmpty);
            ViewBindingAdapters.setVisibleIfSourceFlag(subtitleText, item);
            VisibilityBindings.setVisible(thumbnail, noPermission);
            ViewBindingAdapters.setSourceProgress(loadingBar, item);
            // The loading bar and the overlay follow the same visibility rule from the item.
            ViewBindingAdapters.setVisibleIfSourcePositive(loadingBar, item);
            ViewBindingAdapters.setVisibleIfSourcePositive(overlay, item);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; setTileData is the only way to supply the item.
        return false;
    }

    @Override
    public final void setTileData(Card2x3ItemUiState tileData) {
        this.mTileData = tileData;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
