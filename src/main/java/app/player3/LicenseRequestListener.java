/*
 * Notified by ProxyDrmCallback before each key or provisioning response.
 */
package app.player3;

public interface LicenseRequestListener {
    void onLicenseRequested();
}
