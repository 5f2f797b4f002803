/*
 * Decides once, at construction, whether data collection is on by default and keeps the answer in
 * enabled. A value saved in the preferences file named after str takes priority. Failing that, the
 * app manifest's meta-data entry with the same key is used. Failing both, the answer is true. The
 * publisher is only stored.
 */
package app.consent;

import com.google.firebase.events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

public final class DataCollectionConsent {
    public final boolean enabled;
    public final Publisher settings;

    public DataCollectionConsent(Context context, String str, Publisher settingsCallback) {
        // Device-protected storage can be read before the user first unlocks the device.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.settings = settingsCallback;
        boolean isEnabled = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            isEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup fails, isEnabled keeps its default of true.
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            // getBoolean gives false if the entry is not a boolean.
                            isEnabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.enabled = isEnabled;
    }
}
