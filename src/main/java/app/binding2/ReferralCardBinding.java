/*
 * State flows through three bits: 0x1 from a change in the included card, 0x2 from setItem and 0x4
 * from invalidateAll. executeBindings clears them under the lock and passes the whole
 * CardItemUiState to three adapters only when 0x2 or 0x4 is set. It always finishes by running the
 * included card's own bindings. The constructor takes ready-made views and requests no rebind, so
 * nothing runs until setItem or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.cardstate.CardItemUiState;
import binding.TextBindingAdapters;
import binding.ViewBindingAdapters;
import com.sydarix.tvaplus.R;

/**
 * Binds a CardItemUiState to the card texts. It also forwards rebinds, pending checks and the
 * lifecycle owner to the included CardBaseBinding.
 */
public final class ReferralCardBinding extends ReferralCardBindingBase {
  /**
   * Seven slots; the root slot 0 includes one item_shared layout, whose binding goes to slot 4.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"item_shared"}, new int[] {4}, new int[] {R.layout.item_shared});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refCard, 5);
    sViewsWithIds.put(R.id.group, 6);
  }

  public long mDirtyFlags;

  public ReferralCardBinding(Object parentComponent, View root
        , AppCompatTextView titleView
        , Group groupView
        , ImageView imageView
        , ConstraintLayout rootLayout
        , CardBaseBinding includedCard
        , AppCompatTextView subtitleView
        , AppCompatTextView footerView
        ) {
    super(parentComponent, root, titleView, groupView, imageView, rootLayout, includedCard, subtitleView, footerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included card is invalidated before this binding requests its own rebind, so its
    // bindings are already pending when executeBindingsOn runs.
    this.includedCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included card counts as pending here even when this binding's own flags
    // are clear.
    if (this.includedCard.hasPendingBindings()) {
        return true;
    }
    return false;
}

  /**
   * 0x1 lies outside the 0x6 mask, so a change in the included card reruns only executeBindingsOn,
   * not the three text adapters.
   */
  private boolean onChangeIncludedCard(CardBaseBinding variable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedCard((CardBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included card can observe its LiveData with the same owner.
    includedCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void setItem(CardItemUiState viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CardItemUiState viewModel = this.mViewModel;
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapters.setSourceTextState(this.titleView, viewModel);
        ViewBindingAdapters.setDescriptionState(this.subtitleView, viewModel);
        ViewBindingAdapters.setLabelState(this.footerView, viewModel);
    }
    // Runs outside the flag check on every pass, so the included card is updated even when only
    // 0x1 was set.
    executeBindingsOn(this.includedCard);
  }
  /* flag mapping
        flag 0 (0x1L): includedCard
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
