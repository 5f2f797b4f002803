/*
 * Binds the channel details layout so that the progress bar's visibility follows the Boolean held
 * in the view model's results LiveData. The constructor maps four view slots and invalidates.
 * setVariable swaps the model and onFieldChange reacts to the observed LiveData, and both set a
 * bit that makes executeBindings read the value again and move the observation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import channeldetails.ChannelDetailsViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class ChannelDetailsBinding extends ChannelDetailsBaseBinding {
  public static final SparseIntArray viewIdsToIndex;

  public long dirtyFlags = -1L;

  static {
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.title, 2);
    viewIdsToIndex.put(R.id.channelDetailsRv, 3);
  }

  public ChannelDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Uses four slots. Slot 0 is the root layout and slot 1 the progress bar, both found by tag,
    // while slots 2 and 3 come from the title and list ids.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsToIndex));
  }
  private ChannelDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TvVerticalRv) bindings[3], (ProgressBar) bindings[1], (AppCompatTextView) bindings[2]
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
    ChannelDetailsViewModel viewModel = this.channelDetailsViewModel;
    androidx.lifecycle.LiveData resultsLiveData = null;

    // 0x7 covers the results change, a new model and invalidate all, so any of the three re-reads
    // and re-registers the LiveData. A null model clears slot 0 and passes a null value on.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        resultsLiveData = viewModel.getResults();
      }
      updateLiveDataRegistration(0, resultsLiveData);

      if (resultsLiveData != null) {
        resultsValue = (Boolean) resultsLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The raw Boolean drives the bar, and it is null whenever no model or LiveData is present.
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
      // Replaces pending bits with 0x4, which the 0x7 mask matches.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only slot 0, the results LiveData, is observed. Other slots, and any fieldId other than 0,
    // return false.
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
    // fetch results from it.
    this.channelDetailsViewModel = (ChannelDetailsViewModel) variable;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): channelDetailsViewModel.results
      flag 1 (0x2L): channelDetailsViewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
