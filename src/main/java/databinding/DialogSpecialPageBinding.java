/*
 * Binds the special-page dialog layout without any data. The constructor maps views by id into
 * slots, hands the button and list to the superclass and registers itself on the root. The
 * dirty-flag methods only track whether a rebind is pending, since there is no variable or
 * observed field.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import androidx.appcompat.widget.AppCompatButton;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;
import com.sydarix.tvaplus.R;

/**
 * Binding of dialog_special_page: its button and list, looked up by id; no bound value.
 */
public final class DialogSpecialPageBinding extends app.binding2.ButtonListBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // mapBindings puts the view with this id in slot 1 of the array, which the private
        // constructor casts to the button; slot 2 holds the list.
        VIEW_IDS.put(R.id.specialPageButton, 1);
        VIEW_IDS.put(R.id.specialPageList, 2);
    }

    public DialogSpecialPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private DialogSpecialPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (TvVerticalRv) bindings[2]);
        // invalidateAll below overwrites this with 1, so hasPendingBindings reports true until
        // executeBindings clears it.
        this.mDirtyFlags = -1L;
        root.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be found from the
        // view; the null tag before it clears the root's plain tag.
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
