/*
 * Declares the views of a carousel list row: a horizontal recycler, its containing layout and a
 * title. It also holds the CarouselUiState that a subclass applies through setCarouselData, and
 * getCarouselData returns whatever state was last stored in mCarouselData.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardstate.ContainerUiState.CarouselUiState;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;

public abstract class CarouselListBinding extends androidx.databinding.ViewDataBinding {

    public final TvHorizontalRv recyclerView;
    public final ConstraintLayout carouselLayout;
    public final TextView carouselTitle;

    public CarouselUiState mCarouselData;

    public CarouselListBinding(Object _bindingComponent, View _root,
        TvHorizontalRv recyclerView, ConstraintLayout carouselLayout, TextView carouselTitle) {
        // Zero observable slots, so no LiveData or observable field is tracked for this row.
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.carouselLayout = carouselLayout;
        this.carouselTitle = carouselTitle;
    }

    public CarouselUiState getCarouselData() {
        return mCarouselData;
    }

    public abstract void setCarouselData(CarouselUiState carouselData);
}
