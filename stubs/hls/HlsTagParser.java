package hls;

import com.google.android.exoplayer2.util.Util;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the JW Player SDK's HLS tag helpers (not served here), under the name its caller
 * uses: the patterns of the playlist tags the cue scheduler reads, the date parser, and the end of
 * the segment a tag stands in.
 */
public final class HlsTagParser {
    public static final Pattern DURATION_PATTERN = Pattern.compile("#EXTINF:([\\d.]+)");
    public static final Pattern DATE_RANGE_PATTERN = Pattern.compile("#EXT-X-DATERANGE:(.*)");
    public static final Pattern PROGRAM_DATE_TIME_PATTERN = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.*)");

    /**
     * An ISO 8601 date-time; null when it does not parse.
     */
    public static Date parseDate(String value) {
        try {
            return new Date(Util.parseXsDateTime(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The time the segment after the tag at index ends: start plus the next #EXTINF duration, or
     * start when no segment follows.
     */
    public static double getTagPosition(List tags, int index, double start) {
        for (int i = index + 1; i < tags.size(); i++) {
            Matcher matcher = DURATION_PATTERN.matcher((String) tags.get(i));
            if (matcher.find()) {
                return start + Double.parseDouble(matcher.group(1));
            }
        }
        return start;
    }
}
