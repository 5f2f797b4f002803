package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.sydarix.tvaplus.R;


public final class SharedItemBindingImpl extends InnerLayoutBinding {

    /**
     * Backs the included-layout table filled in the static block below.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(2);

    static {
        // Binding index 1 is the included item_shared layout
        String[] layoutNames = {"item_shared"};
        int[] layoutIds = {R.layout.item_shared};
        includedLayouts.setIncludes(0, layoutNames, new int[]{1}, layoutIds);
    }

    public long mDirtyFlags = -1L;

    /**
     * Two slots: 0 is the FrameLayout root and 1 is the included CardBaseBinding.
     */
    public SharedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    private SharedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardBaseBinding) bindings[1]);
        mDirtyFlags = -1;

        ((FrameLayout) bindings[0]).setTag(null);

        // Links the inner binding to this one as its container.
        if (innerBinding != null) {
            innerBinding.mContainingBinding = this;
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only local field 0, the inner binding, is observed. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInnerBinding((CardBaseBinding) object, fieldId);
    }

    private boolean onChangeInnerBinding(CardBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(innerBinding);
    }

    /**
     * Pending if this binding has dirty bits or the inner binding still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the inner binding too, so both are fully rebound on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded so the inner binding's observers use the same lifecycle owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This binding accepts no variable, so it always returns false and leaves everything
     * unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variableObject) {
        return false;
    }

}
