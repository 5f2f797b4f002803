package verification;

import java.util.List;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): one ad verification, the
 * vendor's script and parameters and the trackers to call when it cannot run.
 */
public final class AdVerification {
    public final String vendor;
    public final String url;
    public final String parameters;
    public final List<String> notExecutedTrackers;

    public AdVerification(String vendor, String url, String parameters, List<String> notExecutedTrackers) {
        this.vendor = vendor;
        this.url = url;
        this.parameters = parameters;
        this.notExecutedTrackers = notExecutedTrackers;
    }
}
