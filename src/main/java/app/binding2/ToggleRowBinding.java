/*
 * Binds a toggle view model to a row with two text views. Construction maps the views, clears
 * their tags, creates two click listeners and forces a full rebind. Setting the view model sets
 * bit 2, and a change to its visibility LiveData comes back through onFieldChange as bit 1.
 * executeBindings re-reads that LiveData, registers it again for observation and sets the
 * subtitle's visibility from its value. Only on a full rebind does it attach the click listeners,
 * which route to the view model by id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import callback.ClickListener;
import com.sydarix.tvaplus.R;
import toggle.ToggleViewModel;
import ui.binding.VisibilityBindings;

public final class ToggleRowBinding extends TwoTextBindingBase implements ClickHandler {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    // Dirty bits: 1 = visibility LiveData changed, 2 = view model set, 4 = full rebind
    public long dirtyFlags;

    static {
        idToIndex.put(R.id.logo, 3);
        idToIndex.put(R.id.title, 4);
    }

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five views: index 0 is the row container, indices 1 and 2 are the two texts, and
        // indices 3 and 4 come from the logo and title ids in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (AppCompatTextView) views[1], (AppCompatTextView) views[2]);

        // Overwritten by invalidateAll at the end of the constructor, which sets bit 4.
        this.dirtyFlags = -1;

        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Lets the data binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);

        // The ids 1 and 2 must match the branches in _internalCallbackOnClick.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        // Accepts any variable id. A value that is not a ToggleViewModel throws
        // ClassCastException.
        mViewModel = (ToggleViewModel) variableValue;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int bindingMode, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVisibility((LiveData) object, bindingMode);
    }

    private boolean onChangeViewModelVisibility(LiveData ViewModelVisibility, int bindingMode) {
        if (bindingMode == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id) {
        // Id 1 comes from the title's listener and id 2 from the subtitle's. A null view model
        // makes either click do nothing.
        if (id == 1) {
            ToggleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onFirstClick();
            }
        } else if (id == 2) {
            ToggleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onSecondClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData ViewModelVisibility = null;
        Boolean visible = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToggleViewModel viewModel = mViewModel;

        // Any of the three bits causes the view model to be read again. Registering again at field
        // 0 moves observation to the current LiveData, or drops it when the view model or its
        // LiveData is null.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                ViewModelVisibility = viewModel.getVisibility();
            }
            updateLiveDataRegistration(0, ViewModelVisibility);

            if (ViewModelVisibility != null) {
                // visible stays null when there is no LiveData or when the LiveData holds no value
                // yet.
                visible = (Boolean) ViewModelVisibility.getValue();
            }
        }

        // Listeners are set only on a full rebind, so a view model or LiveData change does not
        // attach them again.
        if ((dirtyFlags & 4) != 0) {
            titleView.setOnClickListener(firstClickListener);
            subtitleView.setOnClickListener(secondClickListener);
        }

        if ((dirtyFlags & 7) != 0) {
            VisibilityBindings.setVisible(subtitleView, visible);
        }
    }
}
