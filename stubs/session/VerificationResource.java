package session;

import java.net.URL;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): a verification script, its vendor and parameters.
 */
public final class VerificationResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String parameters;

    public VerificationResource(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }
}
