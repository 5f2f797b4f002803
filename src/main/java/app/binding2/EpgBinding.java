/*
 * Shows the progress bar while the EpgViewModel's FlowState reports loading. setVariable stores
 * the model and sets bit 2, a change in the observed FlowState LiveData sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4; each requests a rebind. executeBindings clears the
 * flags, re-fetches and re-registers the FlowState LiveData in slot 0, and passes its isLoading
 * value to VisibilityBindings.setVisible.
 */
package app.binding2;

import ade.tv.main.data.FlowState;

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

import com.sydarix.pfu.tvessentials.widget.epg.EpgView;
import com.sydarix.tvaplus.R;

import ui.binding.VisibilityBindings;
import ui.epg.EpgViewModel;

public final class EpgBinding extends AbstractEpgBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The EPG view is found through this id table and placed in slot 2, which the private
        // constructor casts to EpgView.
        VIEW_IDS.put(R.id.epg, 2);
    }

    public EpgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the progress bar, 2 the EPG view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private EpgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EpgView) bindings[2], (ProgressBar) bindings[1]);
        // Flags start at -1 and invalidateAll then replaces them with 4, so construction ends with
        // one full rebind request.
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
                return onChangeViewModelFlowState((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFlowState(MutableLiveData flowState, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other ids return false and schedule nothing.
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
        // variableId is ignored and the argument is cast to EpgViewModel, so null clears the model
        // and another type throws ClassCastException.
        this.viewModel = (EpgViewModel) viewModel;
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

        EpgViewModel viewModel = this.viewModel;
        // Mask 7 covers all three bits, so any of them re-reads the state. Example: FlowState
        // emits with isLoading true, the flags become 1, 1 & 7 = 1, and setVisible receives true.
        long changed = dirtyFlags & 7L;
        boolean viewModelFlowStateGetIsLoadingGet = false;
        if (changed != 0L) {
            FlowState viewModelFlowStateGet = null;
            LiveData flowStateLive;
            if (viewModel != null) {
                flowStateLive = viewModel.getFlowState();
            } else {
                flowStateLive = null;
            }
            // Slot 0 is the one onFieldChange handles. Re-registering on every pass follows the
            // model when setVariable swaps it, and a null LiveData removes the old observer.
            updateLiveDataRegistration(0, flowStateLive);
            if (flowStateLive != null) {
                viewModelFlowStateGet = (FlowState) flowStateLive.getValue();
            }
            // A null model, live or FlowState leaves the flag false. false is still passed to
            // setVisible.
            if (viewModelFlowStateGet != null) {
                viewModelFlowStateGetIsLoadingGet = viewModelFlowStateGet.isLoading();
            }
        }
        if (changed != 0L) {
            VisibilityBindings.setVisible(this.progressBar, viewModelFlowStateGetIsLoadingGet);
        }
    }
}
