/*
 * Binds a reference card row: title and subtitle come from a CardItemUiState through
 * ViewBindingAdapters, and the rest of the card is delegated to an included item_shared binding.
 * mDirtyFlags uses bit 1 for a change reported on the included binding (slot 0), 2 for a new
 * presenter and 4 for a full invalidation. invalidateAll, the pending-work check and the lifecycle
 * owner are all passed on to the include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import binding.ViewBindingAdapters;
import app.cardstate.CardItemUiState;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.sydarix.tvaplus.R;

public final class RefCardRowBinding extends RefCardBinding {

    /**
     * Six binding slots: the root in slot 0 includes item_shared, whose binding lands in slot 3;
     * slots 4 and 5 hold the card and group views, which have ids but no expressions.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_shared"}, new int[]{3}, new int[]{R.layout.item_shared});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refCard, 4);
        sViewsWithIds.put(R.id.group, 5);
    }

    /**
     * Only forwards the views to the parent; nothing here sets mDirtyFlags, so it starts at 0
     * until setPresenter or invalidateAll is called.
     */
    public RefCardRowBinding(Object obj, View view, Group group, ImageView imageView, ConstraintLayout constraintLayout, CardBaseBinding cardBaseBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, group, imageView, constraintLayout, cardBaseBinding, appCompatTextView, appCompatTextView2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardItemUiState cardItemUiState = this.mPresenter;
        // Mask 6 means a new presenter (2) or a full pass (4); a pass caused by bit 1 alone skips
        // both texts.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setLabelState(this.titleText, cardItemUiState);
            ViewBindingAdapters.setDescriptionState(this.subtitleText, cardItemUiState);
        }
        // Runs the included layout's pending bindings.
        executeBindingsOn(this.includedItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work left in the included binding.
        return this.includedItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Bit 1 is raised when slot 0 reports fieldId 0; it selects no mask in executeBindings,
        // but the pass it triggers still runs the include's bindings.
        if (localFieldId != 0) {
            return false;
        }
        CardBaseBinding cardBaseBinding = (CardBaseBinding) object;
        boolean handled = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return handled;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedItem.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object viewModel) {
        // Rejects every variable id; the presenter can be set only through setPresenter.
        return false;
    }

    @Override // app.binding2.RefCardBinding
    public void setPresenter(CardItemUiState presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 makes the next pass refresh title and subtitle; the included binding is not
            // given the presenter here.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
