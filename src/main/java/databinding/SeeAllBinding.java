/*
 * Binds the see-all screen to its view model. setVariable stores the view model, onFieldChange
 * records which LiveData changed, and executeBindings, run after requestRebind, reads the current
 * values and writes the title text and the progress bar's visibility. Each block registers its
 * LiveData under a local field id, 0 for loading and 1 for title, and that id comes back in
 * onFieldChange.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.seeall.SeeAllViewModel;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

/**
 * Binding of fragment_see_all: the see-all title and the progress bar follow SeeAllViewModel's
 * title and loading LiveData; the list is found by id. Bits: 0x1 loading, 0x2 title, 0x4 view
 * model, 0x8 full rebind.
 */
public final class SeeAllBinding extends app.binding2.ListBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.seeAllList, 3);
    }

    public SeeAllBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the title, 2 the progress bar, 3 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SeeAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TvVerticalRv) bindings[3], (ProgressBar) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        root.setTag(null);
        this.mProgress.setTag(null);
        this.mTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked, so any id stores the value, and an object that is not a
        // SeeAllViewModel throws ClassCastException here. Dirty bit 0x4 then makes both blocks of
        // executeBindings run.
        this.mViewModel = (SeeAllViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only a whole-value change (fieldId 0) of registration 0 or 1 counts. For example,
        // localFieldId 1 sets 0x2, so the next executeBindings runs only the title block, because
        // 0x2 is in mask 0xe but not in 0xd.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeeAllViewModel viewModel = mViewModel;
        Boolean loading = null;
        String title = null;
        // Mask 0xd covers loading, view model and full rebind. A null view model passes null to
        // updateLiveDataRegistration, which drops the earlier registration, and passes null to
        // setVisible.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> loadingLive = viewModel != null ? viewModel.getLoadingLiveData() : null;
            updateLiveDataRegistration(0, loadingLive);
            if (loadingLive != null) {
                loading = loadingLive.getValue();
            }
            VisibilityBindings.setVisible(mProgress, loading);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> titleLive = viewModel != null ? viewModel.getTitleLiveData() : null;
            updateLiveDataRegistration(1, titleLive);
            if (titleLive != null) {
                // getValue is null until the LiveData holds a value, so the text is then set to
                // null.
                title = titleLive.getValue();
            }
            TextViewBindingAdapter.setText(mTitle, title);
        }
    }
}
