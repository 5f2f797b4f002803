/*
 * A data binding with nothing to bind: no observed fields (the 0 passed to the super constructor),
 * no variables, and empty binding steps.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the essentials library's "databinding" layout: a root with no bound view and no
 * variable.
 */
public class DatabindingBinding extends ViewDataBinding {

    public DatabindingBinding(DataBindingComponent bindingComponent, View root) {
        super(0, root, bindingComponent);
        root.setTag(null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so every setVariable call reports that the variable
        // was not taken.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
