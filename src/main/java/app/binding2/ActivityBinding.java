package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main, the main activity's layout: its root only holds the navigation host.
 */
public abstract class ActivityBinding extends ViewDataBinding {

    public ActivityBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
