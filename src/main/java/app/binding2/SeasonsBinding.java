/*
 * A list screen binding that binds no values. It registers four view ids, accepts its view model
 * without reading it and observes no fields, so each rebind only clears the dirty state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.videoparent.VideoParentViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import viewmodel.SharedViewModel;

public final class SeasonsBinding extends MotionTvListBindingBase {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Maps each view id to its slot in the binding's view array.
        idToIndex.put(R.id.tint, 1);
        idToIndex.put(R.id.content, 2);
        idToIndex.put(R.id.title, 3);
        idToIndex.put(R.id.seasons, 4);
    }

    public SeasonsBinding(Object bindingComponent, View root, MotionLayout root2,
                          TvVerticalRv seasons) {
        super(bindingComponent, root, root2, seasons);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass. It ends the pending state that invalidateAll sets.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // The value is cast and then dropped, and true is returned for every id. A non-null value
        // of another type throws ClassCastException.
        VideoParentViewModel domain = (VideoParentViewModel) variableValue;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int bindingMode, Object object) {
        return false;
    }
}
