/*
 * Abstract binding for a card with an image, a rounded container and a label; it holds the bound
 * card item state and leaves applying a new item to subclasses through setItem.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.cardstate.ItemUiState;

import com.sydarix.pfu.tvessentials.widget.RoundedConstraintLayout;

public abstract class CardBinding2 extends ViewDataBinding {
    /**
     * getItem returns this field as is; no code here assigns it, so it stays null unless a
     * subclass sets it.
     */
    public ItemUiState.CardTenStandaloneItemUiState mItemCallback;
    public final AppCompatImageView mImage;
    public final RoundedConstraintLayout mContainer;
    public final AppCompatTextView mLabel;

    public CardBinding2(Object _bindingComponent, View _root, AppCompatImageView image,
            RoundedConstraintLayout container, AppCompatTextView label) {
        super(0, _root, _bindingComponent);
        this.mImage = image;
        this.mContainer = container;
        this.mLabel = label;
    }

    public ItemUiState.CardTenStandaloneItemUiState getItem() {
        return mItemCallback;
    }

    public abstract void setItem(ItemUiState.CardTenStandaloneItemUiState item);
}
