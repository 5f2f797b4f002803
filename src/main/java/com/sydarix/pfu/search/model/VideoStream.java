/*
 * Defines a video stream as Content with no fields of its own, so only its Java type and the type
 * name written to "objectType" tell it apart in JSON. equals, hashCode and toString defer to
 * Content, and builder() returns a VideoStreamBuilderImpl whose build() passes itself to the
 * constructor.
 */
package com.sydarix.pfu.search.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.Data;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "objectType", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class VideoStream extends Content {

    private static final long serialVersionUID = 1L;

    public VideoStream() {}

    public VideoStream(VideoStreamBuilder<?, ?> builder) {
        // All state lives in Content, so the constructor only hands the builder up.
        super(builder);
    }

    public static VideoStreamBuilder<?, ?> builder() {
        return new VideoStreamBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        // Accepts any VideoStream so that a future subclass can narrow it and keep equality
        // symmetric.
        return o instanceof VideoStream;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoStream)) {
            return false;
        }
        // Even though no fields are added, the type checks mean vs.equals(o) is false for any o
        // that is not a VideoStream, and for a subclass whose canEqual rejects this.
        if (!((VideoStream) o).canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A VideoStream hashes the same as its Content part, which is consistent with equals
        // comparing nothing else.
        return super.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.append(new StringBuilder("VideoStream(super="), super.toString(), ")");
    }

    /**
     * Declared before its abstract parent; Java allows this order for nested classes.
     */
    public static final class VideoStreamBuilderImpl extends VideoStreamBuilder<VideoStream, VideoStreamBuilderImpl> {
        private VideoStreamBuilderImpl() {}

        @Override
        public VideoStreamBuilderImpl self() {
            return this;
        }

        @Override
        public VideoStream build() {
            // Each call creates a new VideoStream from the builder's current Content values.
            return new VideoStream(this);
        }
    }

    public abstract static class VideoStreamBuilder<C extends VideoStream, B extends VideoStreamBuilder<C, B>>
            extends Content.ContentBuilder<C, B> {
        @Override
        public String toString() {
            // Only the Content builder's state is shown, wrapped in this builder's name.
            return StringHelper.append(new StringBuilder("VideoStream.VideoStreamBuilder(super="), super.toString(), ")");
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }
}
