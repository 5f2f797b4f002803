/*
 * Keeps a MotionLayout root and its TvVerticalRv list; it passes zero observed fields to the
 * superclass, so no data changes are tracked here.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class MotionTvListBindingBase extends androidx.databinding.ViewDataBinding {

    public final MotionLayout motionRoot;
    public final TvVerticalRv recyclerView;

    public MotionTvListBindingBase(Object _bindingComponent, View _root
        , MotionLayout motionRoot
        , TvVerticalRv recyclerView
    ) {
        super(0, _root, _bindingComponent);
        this.motionRoot = motionRoot;
        this.recyclerView = recyclerView;
    }

}
