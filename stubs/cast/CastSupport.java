package cast;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the JW Player SDK's cast checks (not served here): the cached Play Services result,
 * and whether the app names a cast options provider in its manifest.
 */
public final class CastSupport {
    public static Boolean playServicesAvailable;

    public static boolean isAvailable(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null
                    && metaData.containsKey("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
