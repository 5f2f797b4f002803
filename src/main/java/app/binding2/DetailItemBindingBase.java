/*
 * Base of the profile detail bindings: it fixes the views that a concrete subclass fills and
 * leaves binding the profile to that subclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardstate.CardItemUiState.CardOneItemUiState;

/**
 * Holds the profile detail views and the included item_shared header, observed as local field 0.
 * Subclasses store the profile through setProfile.
 */
public abstract class DetailItemBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatTextView nameView;
  public final ConstraintLayout profileCardDetail;
  /**
   * The header is itself a binding, so its own views are reached through it, not through this
   * class.
   */
  public final CardBaseBinding profileHeader;
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;
  /**
   * The base never writes this field, so it stays null until a subclass assigns it.
   */
  protected CardOneItemUiState mProfile;

  public DetailItemBindingBase(Object _bindingComponent, View _root, AppCompatTextView nameView,
      ConstraintLayout profileCardDetail, CardBaseBinding profileHeader,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(1, _root, _bindingComponent);
    this.nameView = nameView;
    this.profileCardDetail = profileCardDetail;
    this.profileHeader = profileHeader;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Each subclass decides how the profile reaches the views and whether storing it triggers a
   * rebind.
   */
  public abstract void setProfile(CardOneItemUiState profile);
}
