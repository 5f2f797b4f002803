/*
 * Immutable player configuration, built from a ConfigBuilder and passed between Android components
 * as a Parcelable. The constructor copies every builder field, but first swaps in a one-item
 * playlist when the builder has a source URL. It takes the UI group flags through a
 * shift-and-unshift copy. writeToParcel writes twenty-two fields with writeValue in a fixed order
 * and then the playlist. CREATOR reads them back in that same order into a fresh builder and calls
 * build(), so both ends must change together.
 */
package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.captions.CaptionConfig;
import playlist.PlaylistItem;
import app.playlist.PlaylistItemBuilder;

import java.util.List;

public final class PlayerConfig implements Parcelable {
    /**
     * Rebuilding through ConfigBuilder.build() sends a parcelled config through the same
     * constructor as a newly made one.
     */
    public static final Parcelable.Creator<PlayerConfig> CREATOR = new Parcelable.Creator<PlayerConfig>() {
        @Override
        public PlayerConfig createFromParcel(Parcel parcel) {
            ClassLoader loader = PlayerConfig.class.getClassLoader();
            ConfigBuilder builder = new ConfigBuilder();
            // Each readValue must sit at the same position as its field in writeToParcel's array.
            // Adding a field on only one side shifts every later read, which fails with a
            // ClassCastException or yields wrong values.
            builder.autoplay = (Boolean) parcel.readValue(loader);
            builder.repeat = (Boolean) parcel.readValue(loader);
            builder.width = (Integer) parcel.readValue(loader);
            builder.height = (Integer) parcel.readValue(loader);
            builder.mute = (Boolean) parcel.readValue(loader);
            builder.controls = (Boolean) parcel.readValue(loader);
            builder.fullscreen = (Boolean) parcel.readValue(loader);
            builder.delay = (Integer) parcel.readValue(loader);
            builder.skin = (String) parcel.readValue(loader);
            builder.loop = (Boolean) parcel.readValue(loader);
            builder.title = (String) parcel.readValue(loader);
            builder.bitrate = (Integer) parcel.readValue(loader);
            builder.shareInfo = (ShareInfo) parcel.readValue(loader);
            builder.metadata = (MessageMetadata) parcel.readValue(loader);
            builder.playbackRates = (double[]) parcel.readValue(loader);
            builder.preload = (Boolean) parcel.readValue(loader);
            // liveMode was written from a primitive, so the Boolean read here is non-null for the
            // builder's primitive field to unbox.
            builder.liveMode = (Boolean) parcel.readValue(loader);
            builder.relatedFeed = (String) parcel.readValue(loader);
            builder.crossProtocolRedirects = (Boolean) parcel.readValue(loader);
            builder.playlistIndex = (Integer) parcel.readValue(loader);
            builder.nextUpOffset = (Integer) parcel.readValue(loader);
            builder.activePlayerIndex = (Integer) parcel.readValue(loader);
            // The playlist is read last, after all values. A null playlist was written as a null
            // marker and comes back as null.
            builder.playlist = parcel.createTypedArrayList(PlaylistItem.CREATOR);
            // The fresh builder has no sourceUrl, so the parcelled playlist is kept. The missing
            // uiGroups takes the null path of UiGroupVisibility's copy constructor, leaving every
            // group enabled, while captionConfig and advertisingConfig come back null.
            return builder.build();
        }

        @Override
        public PlayerConfig[] newArray(int size) {
            return new PlayerConfig[size];
        }
    };
    /**
     * Five rates from half to double speed. The constructor copies playbackRates as given and does
     * not fall back to this array.
     */
    public static final double[] defaultPlaybackRates = new double[]{0.5, 1.0, 1.25, 1.5, 2.0};
    public final Boolean autoplay;
    public final Boolean repeat;
    public final Integer width;
    public final Integer height;
    public final Boolean mute;
    public final Boolean controls;
    public final Boolean fullscreen;
    public final Integer delay;

    public final String skin;
    public final Boolean loop;
    public final List playlist;
    public final String title;
    public final Integer bitrate;
    public final ShareInfo shareInfo;
    public final MessageMetadata metadata;
    public final CaptionConfig captionConfig;
    public final double[] playbackRates;
    public final Boolean preload;
    public final UiGroupVisibility uiGroups;
    public final boolean liveMode;
    public final adconfig.AdvertisingConfig advertisingConfig;
    public final String relatedFeed;
    public final Boolean crossProtocolRedirects;
    public final Integer playlistIndex;
    public final Integer nextUpOffset;
    public final Integer activePlayerIndex;

    public PlayerConfig(final app.player.model.ConfigBuilder builderObj) {

        // A bare source URL replaces the builder's playlist with a single item.
        if (true && builderObj.sourceUrl != null) {
            PlaylistItemBuilder playlistItemBuilder = new PlaylistItemBuilder();
            playlistItemBuilder.sourceUrl = builderObj.sourceUrl;

            // Without a description, the item builder's own value is left as it is.
            if (builderObj.description != null) {
                playlistItemBuilder.description = builderObj.description;
            }

            // The builder itself is modified here and its previous playlist is dropped. Every
            // later build() on the same builder makes a fresh single-item list again. The
            // LinkedList wrapper gives a resizable list in place of the fixed singleton.
            builderObj.playlist = new java.util.LinkedList(java.util.Collections.singletonList(new PlaylistItem(playlistItemBuilder)));
        }

        // Objects and arrays below are assigned by reference. The config therefore shares the
        // playlist, playbackRates and nested objects with the builder, so changing them there
        // after build() changes them here too.
        this.autoplay = builderObj.autoplay;
        this.repeat = builderObj.repeat;
        this.width = builderObj.width;
        this.height = builderObj.height;
        this.mute = builderObj.mute;
        this.controls = builderObj.controls;
        this.fullscreen = builderObj.fullscreen;
        this.delay = builderObj.delay;
        this.skin = builderObj.skin;
        this.loop = builderObj.loop;
        this.playlist = builderObj.playlist;
        this.title = builderObj.title;
        this.bitrate = builderObj.bitrate;
        this.shareInfo = builderObj.shareInfo;
        this.metadata = builderObj.metadata;
        this.captionConfig = builderObj.captionConfig;
        // The copy constructor moves each ring flag one slot along and copy() moves it back, so
        // the result equals the builder's flags. For example, a builder overlay of true becomes
        // controlBar true in the intermediate, and copy() then sets overlay from that controlBar,
        // back to true. A null builder value yields every group enabled.
        this.uiGroups = (new UiGroupVisibility(builderObj.uiGroups)).copy();
        this.playbackRates = builderObj.playbackRates;
        this.preload = builderObj.preload;
        this.liveMode = builderObj.liveMode;
        this.advertisingConfig = builderObj.advertisingConfig;
        this.relatedFeed = builderObj.relatedFeed;
        this.crossProtocolRedirects = builderObj.crossProtocolRedirects;
        this.playlistIndex = builderObj.playlistIndex;
        this.nextUpOffset = builderObj.nextUpOffset;
        this.activePlayerIndex = builderObj.activePlayerIndex;
    }

    // The feed of related videos, when the configuration names one.
    public final String getRelatedConfig() {
        return this.relatedFeed;
    }

    public final ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // This array's order is the wire format CREATOR reads, and liveMode is autoboxed.
        // captionConfig, uiGroups and advertisingConfig are not written.
        for (Object value : new Object[]{autoplay, repeat, width, height, mute, controls, fullscreen, delay, skin, loop, title, bitrate, shareInfo, metadata, playbackRates, preload, liveMode, relatedFeed, crossProtocolRedirects, playlistIndex, nextUpOffset, activePlayerIndex}) {
            parcel.writeValue(value);
        }
        // Elements are written as Parcelables and read back with PlaylistItem.CREATOR, so the list
        // is expected to hold PlaylistItem objects.
        parcel.writeTypedList(this.playlist);
    }
}
