/*
 * A concrete binding with no variables: every rebind only clears its dirty flag, so its two views
 * are filled by the code that holds the binding, not by data binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The welcome-back screen's session item: the card that is clicked and the text that shows the
 * session's name. Binds no variable.
 */
public class ItemUserSessionBinding extends ViewDataBinding {
    @NonNull
    public final View sessionCard;
    @NonNull
    public final TextView sessionName;

    /**
     * Pending-work marker: 0 means nothing to bind, invalidateAll sets 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags;

    public ItemUserSessionBinding(Object bindingComponent, View root, View sessionCard, TextView sessionName) {
        super(0, root, bindingComponent);
        this.sessionCard = sessionCard;
        this.sessionName = sessionName;
    }

    /**
     * Writes nothing to the views; it only marks the bindings as done.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as the reads, since a long write is not atomic on every JVM.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns false for every id, as there is no variable to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
