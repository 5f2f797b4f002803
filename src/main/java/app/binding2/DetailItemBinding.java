/*
 * Binds a card item's UI state to a detail row made of a name view, a title, a subtitle and an
 * included header layout that has its own child binding. Setting the profile or invalidating sets
 * dirty bits and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, pushes the profile's texts into the views and always runs the header binding. The header's
 * pending state counts toward this binding's pending state.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.cardstate.CardItemUiState.CardOneItemUiState;
import binding.TextBindingAdapters;
import com.sydarix.tvaplus.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;

public final class DetailItemBinding extends DetailItemBindingBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // Dirty bits: 1 = included header changed, 2 = profile set, 4 = full rebind
    public long dirtyFlags;

    static {
        String[] includeLayouts = {"item_shared"};
        // Reserves five binding slots. Slot 0 declares the "item_shared" include, whose root is at
        // view index 4 and is inflated from R.layout.item_shared.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, includeLayouts, new int[]{4}, new int[]{R.layout.item_shared});
    }

    public DetailItemBinding(Object bindingComponent, View root, AppCompatTextView nameView,
                             ConstraintLayout profileCardDetail, CardBaseBinding profileHeader, AppCompatTextView titleView,
                             AppCompatTextView subtitleView) {
        super(bindingComponent, root, nameView, profileCardDetail, profileHeader, titleView, subtitleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The header is a separate binding, so it has to be invalidated as well or it keeps its
        // old values.
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Returns false for every id, so the profile can only be supplied through setProfile.
        return false;
    }

    @Override
    public final void setProfile(CardOneItemUiState variableValue) {
        mProfile = variableValue;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int bindingMode, Object object) {
        // Only local field 0, the included header, is observed; every other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfileHeader((CardBaseBinding) object, bindingMode);
    }

    private boolean onChangeProfileHeader(CardBaseBinding ProfileHeader, int bindingMode) {
        // Only binding mode 0 sets bit 1. That bit is outside mask 6 in executeBindings, so on its
        // own it refreshes no text, but the header is still executed there.
        if (bindingMode == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String subtitleCharSequence = null;
        String titleCharSequence = null;
        boolean visible = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardOneItemUiState profile = mProfile;

        // Mask 6 covers the profile-set and full-rebind bits. With a null profile both texts stay
        // null and visible stays false, so both views are cleared and the title is hidden.
        if ((dirtyFlags & 6) != 0) {
            if (profile != null) {
                // The title shows the secondary info and the subtitle the primary info. For
                // example, a secondary value of "" gives visible false and hides the title.
                titleCharSequence = profile.getSecondaryInfo();
                subtitleCharSequence = profile.getPrimaryInfo();
            }
            visible = !TextUtils.isEmpty(titleCharSequence);
        }

        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapters.setSourceText(nameView, profile);
            TextViewBindingAdapter.setText(titleView, titleCharSequence);
            VisibilityBindings.setVisible(titleView, visible);
            TextViewBindingAdapter.setText(subtitleView, subtitleCharSequence);
        }
        // Runs on every pass whatever the dirty bits are, which is where changes flagged by bit 1
        // get applied.
        executeBindingsOn(profileHeader);
    }
}
