package adconfig;

import java.util.List;

/**
 * Stand-in for the JW Player SDK's Open Measurement settings (not served here): whether ads are
 * measured, which verification vendors are allowed, and the reference data sent along.
 */
public final class OmidConfig {
    public boolean enabled;
    public List<String> allowedVendors;
    public String customReferenceData;
}
