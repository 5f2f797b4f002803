/*
 * Abstract data binding that holds a button and a vertical list view passed in by the caller;
 * super receives 0, so no observable slots are reserved.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final AppCompatButton mButton;
    public final TvVerticalRv mList;

    public ButtonListBinding(Object _bindingComponent, View _root, AppCompatButton button, TvVerticalRv list) {
        super(0, _root, _bindingComponent);
        this.mButton = button;
        this.mList = list;
    }
}
