package callbacks;

import app.player3.LicenseRequestListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * What a preset-license DRM callback does before each answer, by the kind of match that chose the
 * license (8: the item's URL, 9: one of its tracks): nothing is sent anywhere. Modes 10 and 11 are
 * an error ping's answer and failure listeners, which ignore what they are told; mode 7, the DAI
 * stream player's ad playback listener, does nothing on an ad error.
 */
public final class DrmRequestMode implements LicenseRequestListener, Response.Listener<String>, Response.ErrorListener, ads.ima2.AdPlaybackListener {
    public DrmRequestMode(int mode) {
    }

    @Override
    public void onLicenseRequested() {
    }

    @Override
    public void onAdRequest() {
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
