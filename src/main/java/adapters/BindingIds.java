package adapters;

import android.os.Build;

/**
 * Values the generated bindings read while wiring their views: the platform version they run on.
 */
public final class BindingIds {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BindingIds() {
    }
}
