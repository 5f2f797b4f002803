/*
 * Holds a single title text view with nothing bound to it: no LiveData is observed, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;


public final class TextBinding extends AbstractTextBinding {
    public long dirtyFlags;

    /**
     * Receives a ready view and sets no flags, so nothing is pending until invalidateAll.
     */
    public TextBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        // Returns true for any id but stores nothing and requests no rebind.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since no view value depends on any variable.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
