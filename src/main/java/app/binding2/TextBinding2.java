/*
 * Binding over one text view with no observed data. invalidateAll sets the dirty flag to 1 and
 * requests a rebind, and hasPendingBindings stays true until executeBindings clears it; no view is
 * ever written.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


public final class TextBinding2 extends AbstractTextBinding {

    public long mDirtyFlags;

    public TextBinding2(Object bindingComponent, View root, AppCompatTextView text) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns true for every variable id while storing nothing, so any variable is reported as
     * accepted but has no effect.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
