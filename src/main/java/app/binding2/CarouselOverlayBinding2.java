/*
 * Binds a carousel's title text from its CarouselUiState. setModel sets bit 0x01 and invalidateAll
 * sets bit 0x02. When either bit is set, executeBindings reads the title, sets it on the text view
 * and shows that view only if the title is non-null. The constructor maps no views itself and
 * passes the supplied ones straight to the base class, and the flags are always accessed under the
 * binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;
import com.sydarix.tvaplus.R;

import app.cardstate.ContainerUiState.CarouselUiState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.VisibilityBindings;

public final class CarouselOverlayBinding2 extends CarouselBaseBinding {
    /**
     * Maps the overlay layout, parent and carousel ids to slots 2, 3 and 4; none of the methods in
     * this class read it.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at 0, since this constructor neither sets it nor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.carouselOverlayLayout, 2);
        VIEW_IDS.put(R.id.carouselParent, 3);
        VIEW_IDS.put(R.id.carousel, 4);
    }

    public CarouselOverlayBinding2(Object bindingComponent, View root, TvHorizontalRv rv, CarouselOverlayBinding carouselOverlayBinding, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView text) {
        super(bindingComponent, root, rv, carouselOverlayBinding, linearLayout, constraintLayout, text);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarouselUiState carousel = mModel;
        String name = null;
        boolean visible = false;
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (carousel != null) {
                name = carousel.getTitle();
            }
            // Only null hides the view: an empty title "" is non-null, so the view stays visible
            // with no text. A null model gives a null name and hides the view.
            visible = name != null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(title, name);
            VisibilityBindings.setVisible(title, visible);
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
        // No field is observed, so only setModel or invalidateAll cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setModel(CarouselUiState model) {
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x01;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
