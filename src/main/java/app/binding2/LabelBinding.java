/*
 * Binding over one text view with no variables or observed data. invalidateAll sets the dirty flag
 * to 2 and requests a rebind, and hasPendingBindings reports true until executeBindings clears the
 * flag; no view is ever written.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


public final class LabelBinding extends AbstractTextBinding {

    public long mDirtyFlags;

    public LabelBinding(Object bindingComponent, View root, AppCompatTextView text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns false for every variable id, so no variable is accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
