/*
 * Base binding holding one AppCompatTextView for a title, with no variables or observed data.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    public AbstractTextBinding(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
    }
}
