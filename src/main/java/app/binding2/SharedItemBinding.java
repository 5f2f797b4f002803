/*
 * Wraps an included tile layout inside a section and hands all binding work to its TileBinding.
 * The section has no variables of its own: setVariable accepts nothing, and executeBindings only
 * clears its flags before running the included binding. Pending state, invalidation and the
 * lifecycle owner are passed on, so the tile rebinds along with the section.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sydarix.tvaplus.R;


public final class SharedItemBinding extends AbstractSharedItemBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags;

    static {
        String[] layouts = new String[]{"item_shared_2x3"};
        // Include table for layout index 0: the item_shared_2x3 layout fills binding slot 1.
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.item_shared_2x3});
    }

    /**
     * Receives ready views and sets no flags, so nothing is pending until invalidateAll or a tile
     * change.
     */
    public SharedItemBinding(Object bindingComponent, View root, LinearLayout sectionLayout, TileBinding sharedItem) {
        super(bindingComponent, root, sectionLayout, sharedItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Checked after the section's own flags, so pending work in the tile alone still reports
        // true.
        if (this.sharedItem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // Invalidates the tile too, so a full rebind of the section also refreshes the tile's
        // views.
        this.sharedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeSharedItem((TileBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSharedItem(TileBinding sharedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The tile's LiveData observers follow the same lifecycle owner as the section.
        this.sharedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the tile's pending bindings as part of this pass, since the section itself binds
        // nothing.
        executeBindingsOn(this.sharedItem);
    }
}
