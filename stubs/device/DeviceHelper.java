package device;

import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): the screen density and window manager it measures with, and how it puts
 * a value into an event's data.
 */
public final class DeviceHelper {
    public static float density;
    public static WindowManager windowManager;

    private DeviceHelper() {
    }

    public static void putJson(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
