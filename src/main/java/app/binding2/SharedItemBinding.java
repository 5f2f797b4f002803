package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sydarix.tvaplus.R;

import viewmodel.SharedViewModel;

public final class SharedItemBinding extends AbstractSharedItemBinding {
    public static final com.facebook.j0_2 sIncludes = new com.facebook.j0_2(2);
    public long mDirtyFlags;

    static {
        String[] layouts = new String[]{"item_shared_2x3"};
        // The id and layout arrays pair up by position. Index 1 goes with item_shared_2x3.
        sIncludes.v(new int[]{1}, new int[]{R.layout.item_shared_2x3}, layouts);
    }

    public SharedItemBinding(Object bindingComponent, View root, LinearLayout sectionLayout, TileBinding sharedItem) {
        super(bindingComponent, root, sectionLayout, sharedItem);
    }

    @Override
    public final boolean p2() {
        // Pending work here means either this binding's own flags or the included tile's p2.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.sharedItem.p2()) {
            return true;
        }

        return false;
    }

    @Override
    public final void q2() {
        synchronized(this) {
            // The full-rebind bit is set here, then the included tile is also given q2 so both
            // refresh.
            this.mDirtyFlags = 4L;
        }

        this.sharedItem.q2();
        v2();
    }

    @Override
    public final boolean t2(int localFieldId, int fieldId, @Nullable Object object) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the included TileBinding itself, not a live value.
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
    public final void w2(@Nullable androidx.lifecycle.y_2 lifecycleOwner) {
        super.w2(lifecycleOwner);
        // The included tile is handed the same lifecycle owner as this binding.
        this.sharedItem.w2(lifecycleOwner);
    }

    @Override
    public final boolean x2(@Nullable SharedViewModel viewModel) {
        // Returns false and stores no view model.
        return false;
    }

    @Override
    public final void m2() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Only the flags are cleared here. All visible work happens in the included tile's n2.
        this.sharedItem.n2();
    }
}
