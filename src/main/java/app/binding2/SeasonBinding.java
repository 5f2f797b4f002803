/*
 * Holds a season label view and the CardFourItemUiState it shows; getSeason returns the stored
 * state, and setSeason, left to the subclass, applies a new one.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.cardstate.CardItemUiState.CardFourItemUiState;

public abstract class SeasonBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView seasonNumText;

    public CardFourItemUiState mSeason;

    public SeasonBinding(Object _bindingComponent, View _root,
        AppCompatTextView seasonNumText) {
        super(0, _root, _bindingComponent);
        this.seasonNumText = seasonNumText;
    }

    public CardFourItemUiState getSeason() {
        return mSeason;
    }

    public abstract void setSeason(CardFourItemUiState season);
}
