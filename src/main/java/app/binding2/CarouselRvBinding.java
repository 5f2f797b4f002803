/*
 * Binds the title of a carousel row built on CarouselListBinding. setCarouselData stores the
 * CarouselUiState and sets bit 0x01, and invalidateAll sets 0x02. When either bit is set,
 * executeBindings copies the state's title into carouselTitle and shows that view only when the
 * title is non-null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.tvaplus.R;

import app.cardstate.ContainerUiState.CarouselUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;

public final class CarouselRvBinding extends CarouselListBinding {
    /**
     * Maps the carousel id to slot 2; none of the methods here read it.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.carousel, 2);
    }

    public CarouselRvBinding(Object bindingComponent, View root, TvHorizontalRv rv, ConstraintLayout constraintLayout, TextView text) {
        super(bindingComponent, root, rv, constraintLayout, text);
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass set
        // fresh bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarouselUiState carousel = mCarouselData;
        String name = null;
        boolean visible = false;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (carousel != null) {
                name = carousel.getTitle();
            }
            // For example, the title "Top picks" sets the text and shows the view, while a null
            // carousel or a null title clears the text and hides it.
            visible = name != null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(carouselTitle, name);
            VisibilityBindings.setVisible(carouselTitle, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the state can be supplied only through setCarouselData.
        return false;
    }

    @Override
    public final void setCarouselData(CarouselUiState carouselData) {
        this.mCarouselData = carouselData;
        synchronized (this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
