/*
 * Holds a show-level content record that adds a channel and an external URL to the Content fields
 * and carries its type name in "objectType" like Video. builder() returns a VideoShowBuilderImpl
 * whose build() passes itself to the VideoShow(VideoShowBuilder) constructor; Jackson can instead
 * use the empty constructor and the fluent setters. equals, hashCode and toString cover the
 * Content part through super and then the two local fields.
 */
package com.sydarix.pfu.search.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.Data;

import describe.Described;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "objectType", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class VideoShow extends Content {

    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private String channel;

    @JsonProperty
    @Described
    private String externalUrl;

    public VideoShow() {}

    public VideoShow(VideoShowBuilder<?, ?> builder) {
        // Content fills its own fields from the builder first; only channel and externalUrl are
        // copied here, by reference.
        super(builder);
        channel = builder.channel;
        externalUrl = builder.externalUrl;
    }

    public static VideoShowBuilder<?, ?> builder() {
        return new VideoShowBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        // Accepting any VideoShow lets a subclass narrow this so equality stays symmetric with
        // plain VideoShow objects.
        return o instanceof VideoShow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoShow)) {
            return false;
        }
        VideoShow other = (VideoShow) o;
        // The reverse canEqual call rejects a subclass instance that refuses to equal a plain
        // VideoShow.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        String channel = getChannel();
        String otherChannel = other.getChannel();
        if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
            return false;
        }
        String externalUrl = getExternalUrl();
        String otherExternalUrl = other.getExternalUrl();
        if (externalUrl == null ? otherExternalUrl != null : !externalUrl.equals(otherExternalUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a Content hash of 1 and both fields null, the result is 1*59+43 = 102, then
        // 102*59+43 = 6061; a changed field order would change the value.
        int result = super.hashCode();
        String channel = getChannel();
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        String externalUrl = getExternalUrl();
        return result * 59 + (externalUrl == null ? 43 : externalUrl.hashCode());
    }

    @Override
    public String toString() {
        // The Content part is nested through super.toString(); the getters supply the local
        // values.
        return "VideoShow(super=" + super.toString() + ", channel=" + getChannel() + ", externalUrl=" + getExternalUrl()
                + ")";
    }

    public String getChannel() {
        return channel;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    /**
     * Fluent setter marked for Jackson; it returns this so calls can be chained.
     */
    @JsonProperty
    public VideoShow setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @JsonProperty
    public VideoShow setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    /**
     * The self-typed B keeps channel(...) and externalUrl(...) returning the concrete builder
     * during chaining.
     */
    public abstract static class VideoShowBuilder<C extends VideoShow, B extends VideoShowBuilder<C, B>>
            extends Content.ContentBuilder<C, B> {
        private String channel;
        private String externalUrl;

        @JsonProperty
        public B channel(String channel) {
            this.channel = channel;
            return self();
        }

        @JsonProperty
        public B externalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return self();
        }

        @Override
        public String toString() {
            // Reports the builder's pending values, not those of a built object.
            return StringHelper.append(new StringBuilder("VideoShow.VideoShowBuilder(super=").append(super.toString())
                    .append(", channel=").append(channel).append(", externalUrl="), externalUrl, ")");
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    public static final class VideoShowBuilderImpl extends VideoShowBuilder<VideoShow, VideoShowBuilderImpl> {
        /**
         * Reachable only through VideoShow.builder().
         */
        private VideoShowBuilderImpl() {}

        @Override
        public VideoShowBuilderImpl self() {
            return this;
        }

        @Override
        public VideoShow build() {
            // Builds a new VideoShow from the current values each time; the builder keeps its
            // state.
            return new VideoShow(this);
        }
    }
}
