/*
 * Binds the divider layout, which has no views by id, no variables and no observed fields. The
 * binding only registers itself on its root and tracks whether a rebind is pending, and
 * executeBindings clears that without writing any view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sydarix.tvaplus.R;

/**
 * Binding of view_divider_or, the divider that several screens include: no bound value.
 */
public final class DividerOrBinding extends app.binding2.BaseBinding {
    public long mDirtyFlags;

    public DividerOrBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so only the root is mapped and the array goes unused.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DividerOrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        // invalidateAll right after replaces this with 1, and executeBindings sets it back to 0.
        this.mDirtyFlags = -1L;
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
