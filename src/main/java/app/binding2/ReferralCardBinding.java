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
import viewmodel.SharedViewModel;

/**
 * Binds a CardItemUiState to the card texts. It also forwards rebinds, pending checks and the
 * lifecycle owner to the included SharedItemBinding.
 */
public final class ReferralCardBinding extends ReferralCardBindingBase {
  public static final com.facebook.j0_2 sIncludes = new com.facebook.j0_2(7);
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.v(
    new int[] {4},
    new int[] {R.layout.item_shared},
    new String[] {"item_shared"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refCard, 5);
    sViewsWithIds.put(R.id.group, 6);
  }

  /**
   * Starts at 0, unlike bindings that begin at -1L. This constructor never calls q2, so nothing is
   * pending until q2 or setItem runs.
   */
  public long mDirtyFlags;

  public ReferralCardBinding(Object parentComponent, View root
        , AppCompatTextView titleView
        , Group groupView
        , ImageView imageView
        , ConstraintLayout rootLayout
        , SharedItemBinding includedCard
        , AppCompatTextView subtitleView
        , AppCompatTextView footerView
        ) {
    super(parentComponent, root, titleView, groupView, imageView, rootLayout, includedCard, subtitleView, footerView);
  }

  @Override
  public final void q2() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding has its own flags, so it must be fully rebound too.
    this.includedCard.q2();
    v2();
  }

  @Override
  public final boolean p2() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if either this binding or the included card still has work.
    if (this.includedCard.p2()) {
        return true;
    }
    return false;
}

  /**
   * Bit 0x1 is outside m2's mask 0x6. An includedCard change therefore rewrites none of this
   * binding's own views.
   */
  private boolean onChangeIncludedCard(SharedItemBinding variable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean t2(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedCard((SharedItemBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public final void w2(androidx.lifecycle.y_2 lifecycleOwner) {
    super.w2(lifecycleOwner);
    includedCard.w2(lifecycleOwner);
  }

  @Override
  public final boolean x2(SharedViewModel variable) {
    return false;
  }

  @Override
  public final void setItem(CardItemUiState viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    A1(3);
    v2();
  }

  @Override
  public final void m2() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    CardItemUiState viewModel = this.mViewModel;
    // 0x6 = item (0x2) | full rebind (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapters.setSourceTextState(this.titleView, viewModel);
        ViewBindingAdapters.setDescriptionState(this.subtitleView, viewModel);
        ViewBindingAdapters.setLabelState(this.footerView, viewModel);
    }
    // Runs on every pass, whatever the dirty bits.
    this.includedCard.n2();
  }
  /* flag mapping
        flag 0 (0x1L): includedCard
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
