/*
 * Drives the visibility of a page's progress bar from a Boolean LiveData that SpecialPageViewModel
 * returns from getResults(). The constructor maps three views, tags the root with this binding and
 * calls invalidateAll, so the first pass always runs. After that, setVariable (bit 0x02), a
 * LiveData emission reported through onFieldChange (bit 0x01) and invalidateAll (bit 0x04) each
 * request a rebind. executeBindings registers the LiveData again under local slot 0 before reading
 * its current value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import app.specialpage.SpecialPageViewModel;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class PagesRvBinding extends VerticalRvBaseBinding {
    /**
     * Gives mapBindings the pages recycler's id so that view is placed in slot 2.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.pagesRv, 2);
    }

    public PagesRvBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 the progress bar and slot 2 the recycler
        // found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private PagesRvBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ProgressBar) bindings[1],
                (TvVerticalRv) bindings[2], bindingComponent);
        // -1 marks every bit dirty until invalidateAll() below sets 0x04.
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change arriving mid-pass is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedViewModel model = this.model;
        androidx.lifecycle.LiveData results = null;
        Boolean visible = null;
        // Any of the three bits fetches the LiveData again, because a newly set view model may
        // return a different one. A null model or LiveData leaves visible null.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                results = model.getResults();
            }
            // Registering in slot 0 sends later emissions to onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, results);
            if (results != null) {
                visible = (Boolean) results.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            VisibilityBindings.setVisible(progressBar, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x04;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeModelResults((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelResults(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only field id 0 sets bit 0x01 and returns true; any other id requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts the value whatever variableId is passed; it must be a SpecialPageViewModel or
        // null, or the cast throws.
        this.model = (SpecialPageViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x02;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
