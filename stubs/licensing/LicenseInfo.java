package licensing;

import com.longtailvideo.jwplayer.f.a.a_2;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the licence the web player
 * reported, by its edition.
 */
public final class LicenseInfo {
    public final a_2 edition;

    public LicenseInfo(a_2 edition) {
        this.edition = edition;
    }
}
