/*
 * Tags ad events with the client name "IMA_DAI" before the inherited JSON builder runs. It also
 * classifies an ad pod as pre-, mid- or post-roll from the pod's time offset and maximum duration,
 * compared with the content duration.
 */
package ads.ima2;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.HashMap;

import ads.ima.AdEventReporter;
import app.events.PlaybackCommands;

public final class ImaDaiAdProvider extends AdEventReporter {
    public boolean enabled;
    public String lastAdId;

    public ImaDaiAdProvider(PlaybackCommands playbackCommands) {
        super(playbackCommands);
    }

    @Override
    public String buildEventJson(Ad ad, HashMap hm) {
        // Set before delegating so that the inherited builder reads this client name.
        this.clientName = "IMA_DAI";
        return super.buildEventJson(ad, hm);
    }

    @Override
    public String getAdPosition2(AdPodInfo adPodInfo) {
        double timeOffset = adPodInfo.getTimeOffset();
        // Worked cases for a 600 s duration: offset 0 gives PRE; offset 590 plus max 30 is 620,
        // which is at least 600, so POST; offset 300 plus 30 is 330, so MID. Each result is
        // lowercased.
        return timeOffset == 0.0d ? AdPosition.PRE.toString().toLowerCase() : (timeOffset + adPodInfo.getMaxDuration()) + 0.0d >= ((double) this.progress.getDuration()) + 0.0d ? AdPosition.POST.toString().toLowerCase() : AdPosition.MID.toString().toLowerCase();
    }
}
