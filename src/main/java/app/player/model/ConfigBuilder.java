package app.player.model;

import app.captions.CaptionConfig;

import java.util.List;

/**
 * Mutable counterpart of PlayerConfig; any field may stay null, and PlayerConfig keeps that null
 * as is.
 */
public final class ConfigBuilder {
    public String sourceUrl;
    public String description;
    public Boolean autoplay;
    public Boolean repeat;
    public Integer width;
    public Integer height;
    public Boolean mute;
    public Boolean controls;
    public Boolean fullscreen;
    public Integer delay;
    public String skin;
    public Boolean loop;
    public List playlist;
    public String title;
    public Integer bitrate;
    public ShareInfo shareInfo;
    public MessageMetadata metadata;
    public CaptionConfig captionConfig;
    public boolean liveMode;
    public double[] playbackRates;
    public Boolean preload;
    public UiGroupVisibility uiGroups;
    public boolean responsive;
    public adconfig.AdvertisingConfig advertisingConfig;
    public String relatedFeed;
    public Boolean crossProtocolRedirects;
    // The playlist item to start at, the next-up card's offset from the end (seconds), and the
    // provider that starts on its own; null leaves each to its player's default.
    public Integer playlistIndex;
    public Integer nextUpOffset;
    public Integer activePlayerIndex;

    /**
     * A null source leaves every field at its default. sourceUrl, description and delay are never
     * taken from the source, so they start null here.
     */
    public ConfigBuilder(PlayerConfig source) {
        if (source == null) {
            return;
        }
        this.autoplay = source.autoplay;
        this.repeat = source.repeat;
        this.width = source.width;
        this.height = source.height;
        this.mute = source.mute;
        this.controls = source.controls;
        this.fullscreen = source.fullscreen;
        this.skin = source.skin;
        this.loop = source.loop;
        this.playlist = source.playlist;
        this.title = source.title;
        this.bitrate = source.bitrate;
        this.shareInfo = source.shareInfo;
        this.metadata = source.metadata;
        this.playbackRates = source.playbackRates;
        this.captionConfig = source.captionConfig;
        this.uiGroups = source.uiGroups;
        this.preload = source.preload;
        this.liveMode = source.liveMode;
        this.advertisingConfig = source.advertisingConfig;
        this.relatedFeed = source.relatedFeed;
        this.crossProtocolRedirects = source.crossProtocolRedirects;
        this.playlistIndex = source.playlistIndex;
        this.nextUpOffset = source.nextUpOffset;
        this.activePlayerIndex = source.activePlayerIndex;
    }

    /**
     * When sourceUrl is set, the PlayerConfig constructor also overwrites this builder's playlist
     * field with a one-item list.
     */
    // While a cast receiver plays the content, the local player does not start on its own.
    public final void applyCastState(boolean casting) {
        if (casting) {
            this.autoplay = Boolean.FALSE;
        }
    }

    public final PlayerConfig build() {
        return new PlayerConfig(this);
    }

    public final void setBitrate(final Integer bitrate) {
        this.bitrate = bitrate;
    }

    public ConfigBuilder() {}
}
