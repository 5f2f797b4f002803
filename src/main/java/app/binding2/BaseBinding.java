package app.binding2;

import android.view.View;

import androidx.databinding.a0_2;

/**
 * Adds nothing; it forwards all three arguments unchanged to a0_2.
 */
public abstract class BaseBinding extends a0_2 {

    public BaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
