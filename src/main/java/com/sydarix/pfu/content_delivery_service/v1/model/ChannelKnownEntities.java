/*
 * Groups the optional extra objects of a channel, a video stream and a program schedule, into a
 * serializable, JSON-mapped value whose nested objects are validated in cascade. Values come from
 * the no-argument constructor with chaining setters, or from builder(), whose build() copies the
 * staged values through the builder constructor. The class has no superclass state, so equality
 * and hashing cover only these two fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import j10.a_2;

import jakarta.validation.Valid;

import java.io.Serializable;

import na.c_2;

import vv.b_2;

@JsonInclude
@a_2
@c_2
public class ChannelKnownEntities implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Selectable video stream for this channel. */
    @JsonProperty
    @b_2
    @Valid
    private VideoStreamEntity videoStream;

    /** Program schedule of the channel. */
    @JsonProperty
    @b_2
    @Valid    
    private TvChannelSchedule schedule;

    /**
     * Both fields start null, and neither one is required.
     */
    public ChannelKnownEntities() {}

    /**
     * Both references are taken from the builder as they are; nothing is deep-copied.
     */
    public ChannelKnownEntities(ChannelKnownEntitiesBuilder<?, ?> builder) {
        videoStream = builder.videoStream;
        schedule = builder.schedule;
    }

    public static ChannelKnownEntitiesBuilder<?, ?> builder() {
        return new ChannelKnownEntitiesBuilderImpl();
    }

    public VideoStreamEntity getVideoStream() {
        return videoStream;
    }

    public TvChannelSchedule getSchedule() {
        return schedule;
    }

    /**
     * Returns this so it can be chained with setSchedule. Passing null clears the stream.
     */
    @JsonProperty
    public ChannelKnownEntities setVideoStream(VideoStreamEntity videoStream) {
        this.videoStream = videoStream;
        return this;
    }

    @JsonProperty
    public ChannelKnownEntities setSchedule(TvChannelSchedule schedule) {
        this.schedule = schedule;
        return this;
    }

    /**
     * Not an override, since the class has no parent that declares it. Subclasses can override it
     * so their instances stay unequal to plain instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof ChannelKnownEntities;
    }

    /**
     * Equal when canEqual holds both ways and both fields match by equals, with two nulls counting
     * as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChannelKnownEntities)) {
            return false;
        }
        ChannelKnownEntities other = (ChannelKnownEntities) o;
        if (!other.canEqual(this)) {
            return false;
        }
        VideoStreamEntity videoStream = getVideoStream();
        VideoStreamEntity otherVideoStream = other.getVideoStream();
        if (videoStream == null ? otherVideoStream != null : !videoStream.equals(otherVideoStream)) {
            return false;
        }
        TvChannelSchedule schedule = getSchedule();
        TvChannelSchedule otherSchedule = other.getSchedule();
        if (schedule == null ? otherSchedule != null : !schedule.equals(otherSchedule)) {
            return false;
        }
        return true;
    }

    /**
     * With no inherited hash, the seed is 59. When both fields are null, the result is (59 + 43) *
     * 59 + 43 = 102 * 59 + 43 = 6061.
     */
    @Override
    public int hashCode() {
        VideoStreamEntity videoStream = getVideoStream();
        int result = 59 + (videoStream == null ? 43 : videoStream.hashCode());
        TvChannelSchedule schedule = getSchedule();
        return result * 59 + (schedule == null ? 43 : schedule.hashCode());
    }

    @Override
    public String toString() {
        return "ChannelKnownEntities(videoStream=" + getVideoStream() + ", schedule=" + getSchedule() + ")";
    }
    
    /**
     * Object Builder.
     */
    public static abstract class ChannelKnownEntitiesBuilder<C extends ChannelKnownEntities, B extends ChannelKnownEntitiesBuilder<C, B>> {
        /**
         * These staged values are read directly by the ChannelKnownEntities constructor, and any
         * that are never set stay null.
         */
        private VideoStreamEntity videoStream;
        private TvChannelSchedule schedule;

        /**
         * Stores the value and returns self() so chained calls keep the concrete builder type.
         */
        @JsonProperty
        public B videoStream(VideoStreamEntity videoStream){
            this.videoStream = videoStream;
            return self();
        }
        @JsonProperty
        public B schedule(TvChannelSchedule schedule){
            this.schedule = schedule;
            return self();
        }

        public abstract C build();

        public abstract B self();

        @Override
        public String toString() {
            return "ChannelKnownEntities.ChannelKnownEntitiesBuilder(videoStream=" + videoStream + ", schedule="
                    + schedule + ")";
        }
    }

    public static final class ChannelKnownEntitiesBuilderImpl
            extends ChannelKnownEntitiesBuilder<ChannelKnownEntities, ChannelKnownEntitiesBuilderImpl> {
        private ChannelKnownEntitiesBuilderImpl() {}

        /**
         * Each call builds a new instance from the currently staged values.
         */
        @Override
        public ChannelKnownEntities build() {
            return new ChannelKnownEntities(this);
        }

        @Override
        public ChannelKnownEntitiesBuilderImpl self() {
            return this;
        }
    }
}
