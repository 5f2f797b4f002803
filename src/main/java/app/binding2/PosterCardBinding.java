/*
 * Binds a CardHeroWideItemUiState to a poster card: the title, subtitle, tag, video progress,
 * action button and four corner icons all take their state from that one object, mostly through
 * static binding adapters. setUiState stores the state and sets bit 0x1, and invalidateAll sets
 * 0x4. executeBindings rewrites every view when either bit is set. Generic variables and observed
 * fields mark nothing, so setUiState is the only input.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardstate.CardItemUiState;
import binding.ImageBindingAdapters;
import binding.ViewBindingAdapters;
import com.sydarix.pfu.tvessentials.widget.RoundedConstraintLayout;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

public final class PosterCardBinding extends PosterCardBaseBinding {

  public static final SparseIntArray viewIdsToIndex;

  static {
    // Slots 10 to 12 are guide views found by id, and slots 0 to 9 are the tagged views the
    // constructor casts. The 13 passed to mapBindings has to stay above the highest slot.
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.guideContentStart, 10);
    viewIdsToIndex.put(R.id.guideContentEnd, 11);
    viewIdsToIndex.put(R.id.guideContentTitleEnd, 12);
  }

  /**
   * The four corner icons are held only by this subclass and are cast from slots 1 to 4 in the
   * constructor.
   */
  public final AppCompatImageView imageTopLeft;
  public final AppCompatImageView imageTopRight;
  public final AppCompatImageView imageBottomLeft;
  public final AppCompatImageView imageBottomRight;

  /**
   * Starts with all bits set. The constructor's invalidateAll then leaves only 0x4.
   */
  public long dirtyFlags = -1L;

  public PosterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdsToIndex));
  }

  private PosterCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[5], (AppCompatTextView) bindings[9], (ProgressBar) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]
        );
    this.actionButton.setTag(null);
    this.tagText.setTag(null);
    this.videoProgress.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    ((RoundedConstraintLayout) bindings[0]).setTag(null);
    this.imageTopLeft = (AppCompatImageView) bindings[1];
    this.imageTopLeft.setTag(null);
    this.imageTopRight = (AppCompatImageView) bindings[2];
    this.imageTopRight.setTag(null);
    this.imageBottomLeft = (AppCompatImageView) bindings[3];
    this.imageBottomLeft.setTag(null);
    this.imageBottomRight = (AppCompatImageView) bindings[4];
    this.imageBottomRight.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String uiStateTag = null;
    boolean hasPermission = false;
    boolean hasTag = false;
    CardItemUiState.CardHeroWideItemUiState uiState = this.uiState;

    // 0x5 is the state bit 0x1 plus invalidate all 0x4; bit 0x2 is in neither mask. A null state
    // leaves the tag null and the permission false.
    if ((dirtyFlags & 0x5L) != 0) {
      if (uiState != null) {
        uiStateTag = uiState.getTag();
        hasPermission = uiState.getHasPermission();
      }

      // TextUtils.isEmpty treats null and "" alike, so the tag view shows only for a tag with at
      // least one character.
      hasTag = !TextUtils.isEmpty(uiStateTag);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Most adapters receive the whole state, which may be null, and read their own fields from
      // it.
      ViewBindingAdapters.setVisibleIfFlagged(this.actionButton, uiState);
      TextViewBindingAdapter.setText(this.tagText, uiStateTag);
      VisibilityBindings.setVisible(this.tagText, hasTag);
      ViewBindingAdapters.setVideoProgress(this.videoProgress, uiState);
      ViewBindingAdapters.setVisibleIfVideoPositive(this.videoProgress, uiState);
      ViewBindingAdapters.setVideoSubtitle(this.subtitleText, uiState);
      ViewBindingAdapters.setVideoTitle(this.titleText, uiState);
      ImageBindingAdapters.setVideoCornerImage(this.imageTopLeft, uiState, null);
      ViewBindingAdapters.setVisibilityByText(this.imageTopRight, uiState);
      ImageBindingAdapters.setVideoImageState(this.imageBottomLeft, uiState, Boolean.TRUE);
      // Without permission, or with no state at all, the bottom-right icon shows; with permission
      // it is hidden. Example: a null uiState leaves hasPermission false, so !false shows the
      // icon.
      VisibilityBindings.setVisible(this.imageBottomRight, !hasPermission);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }
  /**
   * Neither field changes nor the generic setter mark a bit here.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void setUiState(CardItemUiState.CardHeroWideItemUiState uiState) {
    this.uiState = uiState;
    // Bit 0x1 makes the next pass, through mask 0x5, rewrite every view from the new state.
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): uiState
      flag 1 (0x2L): unused
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
