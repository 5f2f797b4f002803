/*
 * Holds one ad break (its ad tags, position, ad type, extras and index) copied from a builder, and
 * moves it across a Parcel as a single JSON string that VastTagParser.toJson writes and
 * VastTagParser.parseAd reads back. Two breaks are equal when their effective positions match and
 * they hold the same tags in any order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.i_2;
import com.jwplayer.pub.api.media.ads.AdType;

import ads.vast.VastTagParser;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdBreak implements Parcelable {

    public static final AdType DEFAULT_AD_TYPE = AdType.LINEAR;

    /**
     * Reads back the one string that writeToParcel wrote; if that string is not valid JSON, this
     * returns null instead of throwing.
     */
    public static final Creator<AdBreak> CREATOR = new Creator<AdBreak>() {
        @Override
        public AdBreak createFromParcel(Parcel parcel) {
            try {
                return VastTagParser.parseAd(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public AdBreak[] newArray(int size) {
            return new AdBreak[size];
        }
    };

    public final List ads;

    public final String position;

    public final AdType adType;

    public final Map extras;

    public final Integer index;

    public AdBreak(i_2 builder) {
        ads = (List) builder.c;
        position = (String) builder.d;
        adType = (AdType) builder.e;
        extras = (Map) builder.g;
        index = (Integer) builder.f;
    }

    public final String getPosition() {
        // An unset position counts as "pre", so equals and hashCode treat null and "pre" as the
        // same position.
        return (position != null) ? position : "pre";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == null || other.getClass() != AdBreak.class) {
            return false;
        }

        final AdBreak otherTag = (AdBreak) other;

        if (getPosition() != null && !getPosition().equals(((AdBreak) other).getPosition())) {
            return false;
        }

        // Tags are compared as an unordered collection, so ["a","b"] equals ["b","a"].
        if (ads.size() != otherTag.ads.size()) {
            return false;
        }

        for (final String tag : (List<String>) ads) {
            if (!otherTag.ads.contains(tag)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the effective position and the tag count, which equal breaks always share; for
        // example "pre" with 3 tags gives 31 * "pre".hashCode() + 3.
        return 31 * getPosition().hashCode() + ads.size();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Object instance = VastTagParser.INSTANCE;
        parcel.writeString(VastTagParser.toJson(this).toString());
    }
}
