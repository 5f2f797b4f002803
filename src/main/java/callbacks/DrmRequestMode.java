package callbacks;

import app.player3.LicenseRequestListener;

/**
 * What a preset-license DRM callback does before each answer, by the kind of match that chose the
 * license (8: the item's URL, 9: one of its tracks): nothing is sent anywhere.
 */
public final class DrmRequestMode implements LicenseRequestListener {
    public DrmRequestMode(int mode) {
    }

    @Override
    public void onLicenseRequested() {
    }
}
