package verification;

import java.util.List;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): one ad verification, the
 * vendor's script and parameters and the trackers to call when it cannot run.
 */
public final class AdVerification {
    public final String vendorKey;
    public final String resourceUrl;
    public final String parameters;
    public final List<String> errorUrls;

    public AdVerification(String vendorKey, String resourceUrl, String parameters, List<String> errorUrls) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
        this.errorUrls = errorUrls;
    }
}
