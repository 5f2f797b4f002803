/*
 * Binds a CarouselUiState to the hero title: the text comes from the state's title, and the view
 * is shown only when that title is not null. The views arrive ready through the constructor, so no
 * view lookup happens here. setHeroViewModel is the only input, and it marks bit 0x1 before
 * requesting a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardstate.ContainerUiState;
import com.sydarix.pfu.tvessentials.widget.rv.HeroRv;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

public final class HeroBinding extends HeroBaseBinding {
    public static final SparseIntArray viewIdsToIndex;

    /**
     * Starts at 0, and the constructor requests no pass, so the title is first bound after
     * setHeroViewModel or invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.carousel, 2);
    }

    public HeroBinding(Object _bindingComponent, View _root, HeroRv heroRv, ConstraintLayout heroContainer,
                       TextView heroTitle) {
        super(_bindingComponent, _root, heroRv, heroContainer, heroTitle);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean heroViewModelTitleIsNotNull = false;
        java.lang.String heroViewModelTitle = null;
        ContainerUiState.CarouselUiState heroViewModel = this.mHeroViewModel;

        // 0x3 matches a new state (0x1) or invalidate all (0x2). A null state leaves the title
        // null, so the title is cleared and hidden. An empty title is not null, so it stays
        // visible with no text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (heroViewModel != null) {
                heroViewModelTitle = heroViewModel.getTitle();
            }

            heroViewModelTitleIsNotNull = (heroViewModelTitle) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.heroTitle, heroViewModelTitle);
            VisibilityBindings.setVisible(this.heroTitle, heroViewModelTitleIsNotNull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, which the 0x3 mask matches.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Both generic paths mark nothing, so the state can only be set through setHeroViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setHeroViewModel(ContainerUiState.CarouselUiState heroViewModel) {
        this.mHeroViewModel = heroViewModel;
        // Bit 0x1 makes the next pass re-read the title from the new state.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): heroViewModel
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
