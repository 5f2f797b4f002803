/*
 * Holds the recycler, layout and title views of a carousel row, plus the CarouselUiState they
 * show; the subclass's setCarouselData stores that state and schedules the title update.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardstate.ContainerUiState.CarouselUiState;
import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;

public abstract class CarouselBinding extends androidx.databinding.ViewDataBinding {

    public final TvHorizontalRv recyclerView;
    public final ConstraintLayout carouselLayout;
    public final TextView carouselTitle;

    public CarouselUiState mCarouselData;

    public CarouselBinding(Object _bindingComponent, View _root,
        TvHorizontalRv recyclerView, ConstraintLayout carouselLayout, TextView carouselTitle) {
        // Zero observable slots, so the carousel state is read directly rather than observed.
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
