/*
 * Holds the MotionLayout root, two RecyclerViews and two texts of a captions screen, plus the
 * CaptionsViewModel slot that MotionListBinding fills through setVariable and reads in
 * executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.captions2.CaptionsViewModel;

public abstract class MotionListBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView footerView;
    public final MotionLayout motionRoot;
    public final RecyclerView recyclerViewBottom;
    public final RecyclerView recyclerViewTop;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Null until setVariable runs; executeBindings copies it to a local variable before reading
     * it.
     */
    public CaptionsViewModel mViewModel;

    public MotionListBindingBase(Object _bindingComponent, View _root
        , RecyclerView recyclerViewTop
        , androidx.appcompat.widget.AppCompatTextView titleView
        , MotionLayout motionRoot
        , RecyclerView recyclerViewBottom
        , androidx.appcompat.widget.AppCompatTextView footerView
    ) {
        // Two local observed fields, which MotionListBinding uses for the alternatePresent and
        // captionsPresent LiveData.
        super(2, _root, _bindingComponent);
        this.recyclerViewTop = recyclerViewTop;
        this.titleView = titleView;
        this.motionRoot = motionRoot;
        this.recyclerViewBottom = recyclerViewBottom;
        this.footerView = footerView;
    }

}
