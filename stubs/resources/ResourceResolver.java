package resources;

import android.content.Context;

/**
 * Stand-in for the material calendar's item style reader (package-private in the served library):
 * the calendar item style, named here by its style resource.
 */
public final class ResourceResolver {
    public static Object resolve(Context context, int styleResId) {
        return styleResId;
    }
}
