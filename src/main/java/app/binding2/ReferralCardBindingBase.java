/*
 * Keeps final references to a referral card's texts, image, group, root layout and included
 * CardBaseBinding. It also holds the CardItemUiState that ReferralCardBinding passes to its text
 * adapters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.cardstate.CardItemUiState;

/**
 * A card layout with an included CardBaseBinding. mViewModel is filled by setItem in the
 * subclass.
 */
public abstract class ReferralCardBindingBase extends androidx.databinding.ViewDataBinding {

    public final CardBaseBinding includedCard;
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    public final Group groupView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Null until setItem runs; ReferralCardBinding reads it in executeBindings whenever bit 0x2 or
     * 0x4 is set.
     */
    public CardItemUiState mViewModel;

    public ReferralCardBindingBase(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView titleView
        , Group groupView
        , ImageView imageView
        , ConstraintLayout rootLayout
        , CardBaseBinding includedCard
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        // One local observed field, which ReferralCardBinding uses as id 0 for the included card.
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.groupView = groupView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.includedCard = includedCard;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Returns whatever state is currently stored in mViewModel, or null before the first setItem.
     */
    public CardItemUiState getItem() {
        return mViewModel;
    }

    public abstract void setItem(CardItemUiState vm);

}
