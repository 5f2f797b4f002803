/*
 * Holds a profile card's ConstraintLayout, three texts and the included SharedItemBinding header.
 * It also keeps a CardOneItemUiState slot that getProfile returns and that subclasses set through
 * setProfile.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardstate.CardItemUiState;

public abstract class ProfileCardBindingBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout cardLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    /**
     * The included layout's binding, kept so that its views can be reached through this one.
     */
    public final SharedItemBinding profileHeader;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public CardItemUiState.CardOneItemUiState mViewModel;

    public ProfileCardBindingBase(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView nameView
        , ConstraintLayout cardLayout
        , SharedItemBinding profileHeader
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        // One local observed field slot is reserved for subclasses.
        super(1, _root, _bindingComponent);
        this.nameView = nameView;
        this.cardLayout = cardLayout;
        this.profileHeader = profileHeader;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public CardItemUiState.CardOneItemUiState getProfile() {
        return mViewModel;
    }

    /**
     * Implementations decide how the state is stored; getProfile only returns mViewModel.
     */
    public abstract void setProfile(CardItemUiState.CardOneItemUiState vm);

}
