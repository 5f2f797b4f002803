/*
 * A ConstraintLayout that adds no behavior and only forwards the three-argument constructor to its
 * parent class.
 */
package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintContainerView extends ConstraintLayout {
    public ConstraintContainerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
