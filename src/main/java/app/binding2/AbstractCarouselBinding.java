/*
 * Base for a carousel row's binding: it keeps the horizontal list, an overlay sub-binding, the
 * root layout and the title view, plus the CarouselUiState being shown. Subclasses implement
 * setItem to store the state and schedule a rebind, and getItem returns whatever was last stored.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;

import app.cardstate.ContainerUiState.CarouselUiState;

public abstract class AbstractCarouselBinding extends ViewDataBinding {
    @NonNull
    public final TvHorizontalRv carouselRv;
    @NonNull
    public final CarouselOverlayBinding carouselGrid;
    @NonNull
    public final ConstraintLayout carouselRoot;
    @NonNull
    public final TextView carouselTitle;
    /**
     * Written only by subclass setItem and may be null, which CarouselBinding2 renders as a null
     * title.
     */
    public CarouselUiState carouselItem;

    public AbstractCarouselBinding(Object bindingComponent, View root, TvHorizontalRv carouselRv, CarouselOverlayBinding carouselGrid, ConstraintLayout carouselRoot, TextView carouselTitle) {
        super(0, root, bindingComponent);
        this.carouselRv = carouselRv;
        this.carouselGrid = carouselGrid;
        this.carouselRoot = carouselRoot;
        this.carouselTitle = carouselTitle;
    }

    public CarouselUiState getItem() {
        return carouselItem;
    }

    public abstract void setItem(@Nullable CarouselUiState item);
}
