package ads.plugin;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): the ads plug-in of a
 * stream with server-side ads.
 */
public interface StreamAdsPlugin extends AdsPlugin {
}
