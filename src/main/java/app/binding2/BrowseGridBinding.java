/*
 * Binds a vertical grid screen's loading bar to a Boolean LiveData returned by the view model's
 * getResults(). Three events each set their own dirty bit: setting the view model sets 0x02, an
 * emission from that LiveData sets 0x01, and invalidateAll sets 0x04. executeBindings takes a
 * snapshot of the bits, fetches the LiveData again, registers it under local slot 0 and passes its
 * current value to the bar. Callers and the binding pass share the flags, so every read and write
 * of them is done under the binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

import browse.BrowseViewModel;
import ui.binding.VisibilityBindings;
import viewmodel.SharedViewModel;

public final class BrowseGridBinding extends VerticalListBinding {
    /**
     * Maps the grid view's id to slot 2 of the bound-view array; none of the methods in this class
     * read it.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at 0 because the constructor only forwards views, so nothing counts as pending until
     * setVariable, invalidateAll or a LiveData change sets a bit.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.browseGridView, 2);
    }

    public BrowseGridBinding(Object bindingComponent, View root, TvVerticalRv rv, ConstraintLayout layout, ProgressBar bar) {
        super(bindingComponent, root, rv, layout, bar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedViewModel model = verticalListData;
        androidx.lifecycle.LiveData results = null;
        Boolean visible = null;
        // Mask 7 covers all three bits, so any change fetches the LiveData again. With a null
        // model, null is registered in slot 0 and the bar receives a null value.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                results = model.getResults();
            }
            updateLiveDataRegistration(0, results);
            if (results != null) {
                visible = (Boolean) results.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            VisibilityBindings.setVisible(loadingBar, visible);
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
                return onChangeVerticalListDataResults((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVerticalListDataResults(androidx.lifecycle.MutableLiveData object, int fieldId) {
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
        // Accepts the value whatever variableId is passed; it must be a BrowseViewModel or null,
        // or the cast throws.
        verticalListData = (BrowseViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x02;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
