/*
 * Binds a CarouselUiState's title into the carousel title view. setItem stores the state, sets bit
 * 1 and requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, then writes the title if either bit was set. No LiveData or other field is
 * observed, so a title changing inside a state that is already set only shows after another
 * setItem or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.tvaplus.R;

import app.cardstate.ContainerUiState.CarouselUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CarouselBinding2 extends AbstractCarouselBinding {
    /**
     * Maps the overlay and grid view ids to slots 2 and 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.carouselOverlayLayout, 2);
        VIEW_IDS.put(R.id.carouselGridView, 3);
    }

    /**
     * Receives ready views and never calls invalidateAll, so dirtyFlags starts at 0 and nothing
     * binds until setItem or invalidateAll.
     */
    public CarouselBinding2(Object bindingComponent, View root, TvHorizontalRv carouselRv, CarouselOverlayBinding carouselGrid, ConstraintLayout carouselRoot, TextView carouselTitle) {
        super(bindingComponent, root, carouselRv, carouselGrid, carouselRoot, carouselTitle);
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
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object viewModel) {
        return false;
    }

    @Override
    public final void setItem(@Nullable CarouselUiState item) {
        this.carouselItem = item;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear together under the lock, so a setItem that arrives during the rebind
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CarouselUiState carouselItem = this.carouselItem;
        // Mask 3 covers both bits. Example: after invalidateAll alone the flags are 2, 2 & 3 = 2,
        // so the title is rewritten from the current item, or set to null if there is none.
        long changed = dirtyFlags & 3L;
        String carouselItemGetTitle = changed != 0L && carouselItem != null ? carouselItem.getTitle() : null;
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.carouselTitle, carouselItemGetTitle);
        }
    }
}
