package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; it forwards all three arguments unchanged to ViewDataBinding.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
