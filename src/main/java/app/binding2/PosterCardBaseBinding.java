/*
 * Base of the poster card bindings: it fixes the card's button, tag, progress bar and texts and
 * leaves binding the hero-wide state to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.cardstate.CardItemUiState;

/**
 * Holds the poster card views. Subclasses store the card state through setUiState.
 */
public abstract class PosterCardBaseBinding extends androidx.databinding.ViewDataBinding {

  public final Button actionButton;
  public final AppCompatTextView tagText;
  public final ProgressBar videoProgress;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;
  /**
   * Public and writable, so it can be set without setUiState; this base never writes it, leaving
   * it null until then.
   */
  public CardItemUiState.CardHeroWideItemUiState uiState;

  public PosterCardBaseBinding(Object _bindingComponent, View _root, Button actionButton,
      AppCompatTextView tagText, ProgressBar videoProgress, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(0, _root, _bindingComponent);
    this.actionButton = actionButton;
    this.tagText = tagText;
    this.videoProgress = videoProgress;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setUiState(CardItemUiState.CardHeroWideItemUiState uiState);
}
