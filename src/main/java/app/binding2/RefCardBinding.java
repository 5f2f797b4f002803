/*
 * Abstract card binding that keeps the card's group, image, container, included base-card binding
 * and two text views, together with the CardItemUiState a subclass renders. setPresenter is left
 * to subclasses, which set their own dirty bits and rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.cardstate.CardItemUiState;

public abstract class RefCardBinding extends ViewDataBinding {

    public final Group contentGroup;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final CardBaseBinding includedItem;
    public CardItemUiState mPresenter;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Views are stored in parameter order: group, image, container, included binding, then title
     * text and subtitle text.
     */
    public RefCardBinding(Object obj, View view, Group group, ImageView imageView, ConstraintLayout constraintLayout, CardBaseBinding cardBaseBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(1, view, obj);
        this.contentGroup = group;
        this.imageView = imageView;
        this.container = constraintLayout;
        this.includedItem = cardBaseBinding;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Returns whatever setPresenter last stored, or null before any call.
     */
    public CardItemUiState getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(CardItemUiState cardItemUiState);
}
