/*
 * Immutable Parcelable holding a URL, caption, description, optional limit and hashtag, filled
 * from fields c to g of an i_2 builder.
 */
package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.i_2;

public final class ShareInfo implements Parcelable {
    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel parcel) {
            i_2 builder = new i_2(8);
            builder.c = parcel.readString();
            builder.d = parcel.readString();
            builder.e = parcel.readString();
            // readValue pairs with writeValue below, so a missing limit stays null across the
            // parcel. The strings use writeString and readString, which also carry null.
            builder.f = parcel.readValue(Integer.class.getClassLoader());
            builder.g = parcel.readString();
            return new ShareInfo(builder);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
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

    public final Integer getLimit() {
        // A null limit reads as 10 here, but the field itself stays null, so parcelling keeps it
        // unset.
        return this.limit != null ? this.limit : 10;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The order url, caption, description, limit, hashtag must match CREATOR's reads into c,
        // d, e, f and g.
        parcel.writeString(url);
        parcel.writeString(caption);
        parcel.writeString(description);
        parcel.writeValue(limit);
        parcel.writeString(hashtag);
    }
}
