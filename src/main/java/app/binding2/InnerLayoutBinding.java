package app.binding2;

import android.view.View;

public abstract class InnerLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final CardBaseBinding innerBinding;

    /**
     * Keeps the given CardBaseBinding as is; 1 and root go to ViewDataBinding.
     */
    public InnerLayoutBinding(final Object bindingComponent, final View root, final CardBaseBinding innerBinding) {
        super(1, root, bindingComponent);
        this.innerBinding = innerBinding;
    }

}
