/*
 * Declares a tile's views (poster and logo images, title and subtitle text, a loading bar and an
 * overlay) and the Card2x3ItemUiState they show. Subclasses store new state through setTileData.
 * The view fields are set once in the constructor and never reassigned.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.cardstate.CardItemUiState.Card2x3ItemUiState;

public abstract class TileBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView posterImage;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ProgressBar loadingBar;
    public final View overlay;

    public Card2x3ItemUiState mTileData;

    public TileBinding(Object _bindingComponent, View _root,
        AppCompatImageView posterImage, AppCompatImageView logoImage, AppCompatTextView titleText,
        AppCompatTextView subtitleText, ProgressBar loadingBar, View overlay) {
        // No observable slots, so the tile state is applied only when it is set.
        super(0, _root, _bindingComponent);
        this.posterImage = posterImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.overlay = overlay;
    }

    public abstract void setTileData(Card2x3ItemUiState tileData);
}
