/*
 * Abstract holder for a carousel row, together with the CarouselUiState it shows. Its views are a
 * horizontal recycler, an included overlay binding, an overlay layout, the parent layout and a
 * title text. A subclass assigns mModel in setModel and applies it in its own binding pass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvHorizontalRv;

import app.cardstate.ContainerUiState.CarouselUiState;

public abstract class CarouselBaseBinding extends androidx.databinding.ViewDataBinding {
    public final CarouselOverlayBinding header;
    public CarouselUiState mModel;
    public final LinearLayout overlayLayout;
    public final ConstraintLayout parentLayout;
    public final TvHorizontalRv recyclerView;
    public final TextView title;

    public CarouselBaseBinding(Object bindingComponent, View root, TvHorizontalRv rv, CarouselOverlayBinding include, LinearLayout layout, ConstraintLayout constraintLayout, TextView text) {
        super(0, root, bindingComponent);
        this.recyclerView = rv;
        this.header = include;
        this.overlayLayout = layout;
        this.parentLayout = constraintLayout;
        this.title = text;
    }

    /**
     * Returns null until a subclass's setModel has run.
     */
    public CarouselUiState getModel() {
        return mModel;
    }

    public abstract void setModel(CarouselUiState carouselUiState);
}
