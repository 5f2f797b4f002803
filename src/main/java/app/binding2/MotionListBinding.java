/*
 * Drives the visibility of two halves of a MotionLayout screen from a CaptionsViewModel:
 * captionsPresent controls the top list and title, and alternatePresent controls the bottom list
 * and footer. LiveData changes set bits 0x1 and 0x2, setVariable sets 0x4 and invalidateAll sets
 * 0x8. executeBindings writes only the pair whose mask meets the cleared snapshot. Views come in
 * through the constructor rather than a mapped array.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.captions2.CaptionsViewModel;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

public final class MotionListBinding extends MotionListBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 and 6 are ids without bound values; this constructor receives its views directly and
    // does not read this array.
    sViewsWithIds.put(R.id.tint, 5);
    sViewsWithIds.put(R.id.content, 6);
  }

  /**
   * Starts at zero and the constructor requests no rebind, so hasPendingBindings stays false until
   * invalidateAll or setVariable runs.
   */
  public long mDirtyFlags;

  public MotionListBinding(Object parentComponent, View root
        , RecyclerView recyclerViewTop
        , AppCompatTextView titleView
        , MotionLayout motionRoot
        , RecyclerView recyclerViewBottom
        , AppCompatTextView footerView
        ) {
    super(parentComponent, root, recyclerViewTop, titleView, motionRoot, recyclerViewBottom, footerView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks 0xd and 0xe, which forces both pairs to refresh.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

  /**
   * Field id 0 is the change notice from the registered LiveData; other ids return false and
   * schedule nothing.
   */
  private boolean onChangeViewModelAlternatePresent(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCaptionsPresent(androidx.lifecycle.LiveData observable, int inId) {
    if (inId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAlternatePresent((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelCaptionsPresent((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id sets the view model, and a value of another type throws ClassCastException.
    // A null model makes every Boolean read below null.
    this.mViewModel = (CaptionsViewModel) variable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    Boolean viewModelCaptionsPresentGet = null;
    androidx.lifecycle.LiveData viewModelCaptionsPresent = null;
    CaptionsViewModel viewModel = this.mViewModel;
    Boolean viewModelAlternatePresentGet = null;
    androidx.lifecycle.LiveData viewModelAlternatePresent = null;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.alternatePresent
                    viewModelAlternatePresent = viewModel.getAlternatePresent();
                }
                // Slot 0 matches case 0 in onFieldChange, so later alternatePresent changes arrive
                // as local field 0.
                updateLiveDataRegistration(0, viewModelAlternatePresent);
                if (viewModelAlternatePresent != null) {
                    // read viewModel.alternatePresent.get()
                    viewModelAlternatePresentGet = (Boolean) viewModelAlternatePresent.getValue();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.captionsPresent
                    viewModelCaptionsPresent = viewModel.getCaptionsPresent();
                }
                updateLiveDataRegistration(1, viewModelCaptionsPresent);
                if (viewModelCaptionsPresent != null) {
                    // read viewModel.captionsPresent.get()
                    viewModelCaptionsPresentGet = (Boolean) viewModelCaptionsPresent.getValue();
                }
        }
    }
    // Example: captionsPresent fires and sets 0x2. Since 0x2 & 0xe is nonzero, the top list and
    // title get the new value, while 0x2 & 0xd is 0, so the bottom pair keeps its state.
    if ((dirtyFlags & 0xeL) != 0) {
        VisibilityBindings.setVisible(this.recyclerViewTop, viewModelCaptionsPresentGet);
        VisibilityBindings.setVisible(this.titleView, viewModelCaptionsPresentGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        VisibilityBindings.setVisible(this.recyclerViewBottom, viewModelAlternatePresentGet);
        VisibilityBindings.setVisible(this.footerView, viewModelAlternatePresentGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.alternatePresent.get()
        flag 1 (0x2L): viewModel.captionsPresent.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
