package report;

/**
 * Stand-in for a crash report part of the bundled SDKs (not served here): the reporting app's
 * properties, as its builder gives them.
 */
public final class ApplicationInfo2 {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final ReportPayload payload;

    public ApplicationInfo2(String sdkVersion, String gmpAppId, Integer platform, String installationUuid,
            String buildVersion, String displayVersion, ReportSession session, ReportPayload payload) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.payload = payload;
    }
}
