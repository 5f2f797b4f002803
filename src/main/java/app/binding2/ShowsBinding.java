/*
 * Binds the shows layout so that the progress bar's visibility follows the Boolean in the view
 * model's results LiveData. Setting the view model, or a change of that LiveData, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then reads the value again, moves the
 * observation to the current LiveData and updates the bar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import shows.ShowsViewModel;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class ShowsBinding extends ShowsBaseBinding {
  public static final SparseIntArray viewIdsToIndex;

  public long dirtyFlags = -1L;

  static {
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.showsRv, 2);
  }

  public ShowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Uses three slots. Slot 0 is the root and slot 1 the progress bar, both found by tag, while
    // slot 2 is the list found by its id.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdsToIndex));
  }
  private ShowsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root
        , (ProgressBar) bindings[1], (TvVerticalRv) bindings[2], bindingComponent
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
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
    Boolean resultsValue = null;
    SharedViewModel showsViewModel = this.showsViewModel;
    androidx.lifecycle.LiveData resultsLiveData = null;

    // Any of the three bits re-reads results. With a null model, slot 0 is cleared and the bar
    // gets a null Boolean.
    if ((dirtyFlags & 0x7L) != 0) {
      if (showsViewModel != null) {
        resultsLiveData = showsViewModel.getResults();
      }
      updateLiveDataRegistration(0, resultsLiveData);

      if (resultsLiveData != null) {
        resultsValue = (Boolean) resultsLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      VisibilityBindings.setVisible(this.progressBar, resultsValue);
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
      // Replaces pending bits with 0x4, which 0x7 matches, so the next pass re-reads results.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only slot 0 is observed, and only fieldId 0 sets bit 0x1. Everything else returns false and
    // marks nothing.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData resultsLiveData = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The value is stored as the view model whatever the variable id. Bit 0x2 makes the next pass
    // fetch results from it and move the observation.
    this.showsViewModel = (ShowsViewModel) variable;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): showsViewModel.results
      flag 1 (0x2L): showsViewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
