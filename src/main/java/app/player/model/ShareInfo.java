package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.i_2;
import com.google.android.material.datepicker.s_2;

import ads.vast.JsonMapper;

/**
 * Fields are cast straight from the builder, so a value of another type throws ClassCastException
 * here.
 */
public final class ShareInfo implements Parcelable {
    public static final Parcelable.Creator<ShareInfo> CREATOR = new s_2(8);
    public final String description;
    public final Integer limit;
    public final String caption, hashtag, url;

    public ShareInfo(final i_2 builder) {
        this.url = (String) builder.c;
        this.caption = (String) builder.d;
        this.description = (String) builder.e;
        this.limit = (Integer) builder.f;
        this.hashtag = (String) builder.g;
    }

    /**
     * Falls back to 10 when no limit was set.
     */
    public final Integer getLimit() {
        return this.limit != null ? this.limit : 10;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(JsonMapper.serializeOverlayConfig(this).toString());
    }
}
