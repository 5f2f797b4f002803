/*
 * Shows a carousel's title from a CarouselUiState and passes false to setVisible when the title is
 * null. setCarouselData stores the state, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and, if bit 0x1 or 0x2 was set, writes the title
 * text and its visibility together. Nothing inside the state is observed, so later changes within
 * the same state object appear only after another set or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardstate.ContainerUiState.CarouselUiState;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.tvaplus.R;
import ui.binding.VisibilityBindings;

public final class CarouselBindingImpl extends CarouselBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel, 2);
    }

    public CarouselBindingImpl(Object bindingComponent, View root, TvHorizontalRv recyclerView,
        ConstraintLayout carouselLayout, TextView carouselTitle) {
        super(bindingComponent, root, recyclerView, carouselLayout, carouselTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to rewrite the title, since the mask 0x3 covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is accepted by id; the state arrives only through setCarouselData.
        return false;
    }

    @Override
    public final void setCarouselData(CarouselUiState CarouselData) {
        this.mCarouselData = CarouselData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselUiState carouselData = mCarouselData;
        boolean carouselDataCarouselTitleIsPresent = false;
        java.lang.String carouselDataCarouselTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (carouselData != null) {
                        // read carouselData.getTitle()
                        carouselDataCarouselTitle = carouselData.getTitle();
                    }

                    // Example: a state whose title is null, or no state at all, gives null text
                    // and passes false to setVisible.
                    carouselDataCarouselTitleIsPresent = (carouselDataCarouselTitle) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility share one mask, so they are always updated together.
            TextViewBindingAdapter.setText(this.carouselTitle, carouselDataCarouselTitle);
            VisibilityBindings.setVisible(this.carouselTitle, carouselDataCarouselTitleIsPresent);
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): carouselData
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
