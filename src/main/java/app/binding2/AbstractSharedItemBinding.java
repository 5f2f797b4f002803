/*
 * Base binding for a shared-items section: a LinearLayout wrapping an included TileBinding, to
 * which SharedItemBinding forwards rebinds, invalidation and the lifecycle owner.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSharedItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sectionLayout;
    @NonNull
    public final TileBinding sharedItem;

    public AbstractSharedItemBinding(Object bindingComponent, View root, LinearLayout sectionLayout, TileBinding sharedItem) {
        super(1, root, bindingComponent);
        this.sectionLayout = sectionLayout;
        this.sharedItem = sharedItem;
    }
}
