/*
 * Binds the movies screen layout to a MoviesViewModel, driving the progress bar's visibility from
 * the model's loading LiveData. mDirtyFlags uses bit 1 for a loading change, 2 for a new view
 * model and 4 for a full invalidation. The LiveData observer, setVariable and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import app.movies.MoviesViewModel;
import viewmodel.SharedViewModel;
import ui.binding.VisibilityBindings;

public final class MoviesBinding extends MoviesBaseBinding {

    /**
     * Only the recycler view (slot 2) has an id without a binding expression; slot 1 is the
     * progress bar and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.moviesRv, 2);
    }

    public MoviesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private MoviesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (ProgressBar) bindings[1], (TvVerticalRv) bindings[2], bindingComponent);
        // Replaced by 4 in invalidateAll below; mask 7 matches either value.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a loading change during the pass schedules a new
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoviesViewModel sharedViewModel = this.viewModel;
        // Stays null when no view model or loading LiveData is bound, and setVisible then
        // receives null.
        Boolean loadingValue = null;
        // 7 = 1 + 2 + 4, so a loading emission, a new model and a full pass all reread the value
        // and re-register slot 0.
        if ((dirtyFlags & 7) != 0) {
            LiveData loading = sharedViewModel != null ? sharedViewModel.loadingLive() : null;
            // Passing null when there is no model drops any observer still attached to an earlier
            // model's LiveData.
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = (Boolean) loading.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            VisibilityBindings.setVisible(this.progressBar, loadingValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the only registration; a loading emission (fieldId 0) sets bit 1 and returns
        // true so that a rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData loading = (MutableLiveData) object;
        boolean handled = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return handled;
        }
    }

    // Binds the screen's view model.
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object sharedViewModel) {
        // Any type other than MoviesViewModel throws ClassCastException.
        this.viewModel = (MoviesViewModel) sharedViewModel;
        // Bit 2 is inside mask 7, so the next pass reads and observes loadingLive from the new
        // model.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
