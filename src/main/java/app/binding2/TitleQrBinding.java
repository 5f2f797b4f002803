package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import binding.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import titleqr.TitleViewModel;
import viewmodel.SharedViewModel;

/**
 * Binds a title row with an icon, including the view_divider_or layout in slot 3 of an 11-slot
 * bindings array.
 */
public final class TitleQrBinding extends ItemHeaderBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;
    /**
     * Bits: 0x01 header include, 0x02 title LiveData, 0x04 view model, 0x08 full rebind. The value
     * -1 marks every bit.
     */
    public long dirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = INCLUDES;
        // Slot 3 holds the included view_divider_or layout, which the constructor casts to
        // BaseBinding.
        includes.setIncludes(0, new String[]{"view_divider_or"}, new int[]{3}, new int[]{R.layout.view_divider_or});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.guideTop, 4);
        VIEWS_BY_ID.put(R.id.guideBot, 5);
        VIEWS_BY_ID.put(R.id.titleLeft, 6);
        VIEWS_BY_ID.put(R.id.descriptionLeft, 7);
        VIEWS_BY_ID.put(R.id.divider, 8);
        VIEWS_BY_ID.put(R.id.titleRight, 9);
        VIEWS_BY_ID.put(R.id.titleQr, 10);
    }

    public TitleQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_BY_ID));
    }

    private TitleQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseBinding) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatImageView) bindings[2]);
        // -1 marks everything dirty until invalidateAll() below narrows it to 0x08.
        dirtyFlags = -1;
        if (headerInclude != null) {
            headerInclude.mContainingBinding = this;
        }
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleViewModel viewModel = itemViewModel;
        androidx.lifecycle.LiveData titleLive = null;
        String title = null;
        // Rebinds when the title LiveData, the view model or everything changed.
        if ((dirtyFlags & 14) != 0) {
            if (viewModel != null) {
                titleLive = viewModel.getTitleLiveData();
            }
            // Local field id 1 must match case 1 of t2, which turns changes of this LiveData into
            // bit 0x02.
            updateLiveDataRegistration(1, titleLive);
            if (titleLive != null) {
                title = (String) titleLive.getValue();
            }
        }
        // Since 14 = 0x02|0x04|0x08, a header-only change (0x01) skips this block. The include is
        // handled by the unconditional call below.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            // The same title string drives both the text and the icon image.
            ImageBindingAdapters.setImageSource(iconImage, title);
        }
        executeBindingsOn(headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has no pending bits.
        return headerInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The include also gets its flags reset.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderInclude((BaseBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitleLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderInclude(BaseBinding object, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags as they
        // are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Throws ClassCastException for any SharedViewModel that is not a TitleViewModel.
        itemViewModel = (TitleViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x04;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
