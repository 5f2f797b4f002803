/*
 * Shows or hides the progress bar of a vertical live-items list according to the LivesViewModel's
 * loading LiveData. setVariable stores the model and sets bit 2, a loading change arrives through
 * onFieldChange as bit 1, and invalidateAll sets bit 4; each requests a rebind. executeBindings
 * clears the flags, re-registers loadingLive in slot 0 and hands its Boolean value, possibly null,
 * to VisibilityBindings.setVisible.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import lives.LivesViewModel;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class LiveListBinding extends AbstractVerticalListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The list is found through this id and lands in slot 2 of the mapped array.
        VIEW_IDS.put(R.id.livesRv, 2);
    }

    public LiveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the progress bar, 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LiveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root comes first and bindingComponent last, to match the AbstractVerticalListBinding
        // constructor.
        super(root, (ProgressBar) bindings[1], (TvVerticalRv) bindings[2], bindingComponent);
        // Flags start at -1 and are replaced by 4 in invalidateAll, so construction ends with one
        // full rebind request.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLive((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLive(MutableLiveData viewModelLive, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        // variableId is ignored and the argument is cast to LivesViewModel, so null clears the
        // model and another type throws ClassCastException.
        this.viewModel = (LivesViewModel) viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LivesViewModel viewModel = this.viewModel;
        // Example: setVariable alone leaves the flags at 2; 2 & 7 is nonzero, so loadingLive is
        // fetched from the new model and registered.
        long changed = dirtyFlags & 7L;
        Boolean viewModelLiveGet = null;
        if (changed != 0L) {
            LiveData loadingLive;
            if (viewModel != null) {
                // Slot 0 here carries loadingLive(), matching case 0 in t2.
                loadingLive = viewModel.loadingLive();
            } else {
                loadingLive = null;
            }
            // Re-registering slot 0 on each pass moves the observer to the current model's
            // LiveData; null drops it.
            updateLiveDataRegistration(0, loadingLive);
            if (loadingLive != null) {
                // A LiveData not yet set yields null, and that null reaches setVisible unchanged.
                viewModelLiveGet = (Boolean) loadingLive.getValue();
            }
        }
        if (changed != 0L) {
            VisibilityBindings.setVisible(this.progressBar, viewModelLiveGet);
        }
    }
}
