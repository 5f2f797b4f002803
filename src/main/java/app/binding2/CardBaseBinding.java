/*
 * Abstract holder for a card item's views (two images, title and subtitle text, a progress bar, a
 * divider and a badge) plus the CardItemUiState being shown. A subclass fills model through
 * setModel and turns it into view state in its own binding pass.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.cardstate.CardItemUiState;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView background;
    /**
     * Neither final nor set by this constructor, so it stays null until a subclass's setModel
     * assigns it.
     */
    public CardItemUiState model;
    public final View divider;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView badge;
    public final AppCompatImageView icon;
    public final ProgressBar progressBar;
    public final AppCompatTextView title;

    public CardBaseBinding(Object bindingComponent, View root, AppCompatImageView icon, AppCompatImageView background, AppCompatTextView title, AppCompatTextView subtitle, ProgressBar bar, View divider, AppCompatImageView badge) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.background = background;
        this.title = title;
        this.subtitle = subtitle;
        this.progressBar = bar;
        this.divider = divider;
        this.badge = badge;
    }

    public abstract void setModel(CardItemUiState cardItemUiState);
}
