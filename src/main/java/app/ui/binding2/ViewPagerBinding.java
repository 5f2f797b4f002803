/*
 * Holds a ViewPager2 and a nested ImageOverlayBinding; the constructor stores only those two
 * references, so both must be bound by the caller.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageOverlayBinding tabBinding;

    public ViewPagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager,
            @NonNull ImageOverlayBinding tabBinding) {
        this.pager = pager;
        this.tabBinding = tabBinding;
    }
}
