package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;
import org.json.JSONObject;

import ads.vast.JsonMapper;
import app.ads.model.AdStreamConfig;
import app.state.ParcelableState;
import ima.ImaConfigBuilder;

/**
 * Stand-in for a shortened class of the bundled JW Player SDK (not served here), under the name its
 * callers use: the Parcelable.Creator of the player's ad configurations, by kind: 14 the IMA
 * advertising block (ParcelableState), 18 the DAI stream settings (AdStreamConfig). Each is parcelled
 * as one JSON string.
 */
public final class s_2 implements Parcelable.Creator {
    public final int kind;

    public s_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        try {
            JSONObject json = new JSONObject(parcel.readString());
            if (kind == 18) {
                return JsonMapper.parseDaiConfig(json);
            }
            ImaConfigBuilder builder = new ImaConfigBuilder(0);
            String client = json.optString("client", null);
            builder.adClient = client == null ? null : AdClient.valueOf(client);
            return new ParcelableState(builder, 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 18 ? new AdStreamConfig[size] : new ParcelableState[size];
    }
}
