/*
 * Binds a banner card's state to its image and label. setItem stores the item, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits and, when either is
 * set, pushes the image and primary info into the views. The dirty mask is shared between these
 * paths and is only read or written while holding this object's lock.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cardstate.ItemUiState;
import binding.ImageBindingAdapters;
import com.sydarix.pfu.tvessentials.widget.RoundedConstraintLayout;
import com.sydarix.tvaplus.R;

/**
 * Binding of item_banner, the standalone banner card that CarouselRowBinder binds through
 * CardBinding2.setItem: the banner image and the primary info as its label. Bit 0x01 means a new
 * item and 0x02 a full rebind.
 */
public final class BannerItemBinding extends app.binding2.CardBinding2 {
    /**
     * The constructor sets this to -1 and invalidateAll then replaces it with 0x02; zero means
     * nothing is pending.
     */
    public long mDirtyFlags;

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the rounded root, 1 the image, 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Clears the layout tags on the three mapped views and stores this binding on the root under
     * R.id.dataBinding.
     */
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (RoundedConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mContainer.setTag(null);
        this.mImage.setTag(null);
        this.mLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(ItemUiState.CardTenStandaloneItemUiState item) {
        this.mItemCallback = item;
        synchronized (this) {
            // The lock guards the mask against executeBindings running at the same time;
            // mItemCallback itself is written before the lock.
            mDirtyFlags |= 0x01;
        }
        // 3 is the item's variable id, the same one setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of another type under id 3 throws
        // ClassCastException.
        if (variableId == 3) {
            setItem((ItemUiState.CardTenStandaloneItemUiState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x01 is dropped, but 0x02 alone still triggers
            // the full bind.
            mDirtyFlags = 0x02;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a setItem arriving mid-bind sets fresh
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemUiState.CardTenStandaloneItemUiState item = mItemCallback;
        // Mask 0x03 covers both bits; with a null item the label gets null text and setBannerImage
        // receives null.
        if ((dirtyFlags & 0x03) != 0) {
            ImageBindingAdapters.setBannerImage(mImage, item);
            TextViewBindingAdapter.setText(mLabel, item != null ? item.getPrimaryInfo() : null);
        }
    }
}
