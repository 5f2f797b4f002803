/*
 * Audio stream content item that adds a name, a thumbnail image, a mount and a station name to the
 * Content fields. Instances come from the no-argument constructor with chained setters, or from
 * builder(). The builder stores values until build() passes it to the builder constructor.
 * Equality, hashing and toString extend Content's versions with the four local fields, in
 * declaration order.
 */
package com.sydarix.pfu.mobile.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import datamodel.Data;

import described.Described;

import jakarta.validation.Valid;

/**
 * AudioStream
 */
@Data
@ApiModel
@JsonInclude
public class AudioStream extends Content {
    @JsonProperty
    @Described
    private String name = null;

    @Valid
    @JsonProperty
    @Described
    private Image thumbnailImage = null;

    @JsonProperty
    @Described
    private String mount = null;

    @JsonProperty
    @Described
    private String stationName = null;

    public AudioStream() {}

    /**
     * super(builder) fills the Content fields first, then the four local values are copied; any of
     * them left unset on the builder is null.
     */
    public AudioStream(AudioStreamBuilder<?, ?> builder) {
        super(builder);
        this.name = builder.name;
        this.thumbnailImage = builder.thumbnailImage;
        this.mount = builder.mount;
        this.stationName = builder.stationName;
    }

    /**
     * Returns a new AudioStreamBuilderImpl, so builders are never shared between calls.
     */
    public static AudioStreamBuilder<?, ?> builder() {
        return new AudioStreamBuilderImpl();
    }

    /**
     * Get name
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    public AudioStream setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Get thumbnailImage
     *
     * @return thumbnailImage
     **/
    public Image getThumbnailImage() {
        return thumbnailImage;
    }

    public AudioStream setThumbnailImage(Image thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
        return this;
    }

    /**
     * Get mount
     *
     * @return mount
     **/
    public String getMount() {
        return mount;
    }

    public AudioStream setMount(String mount) {
        this.mount = mount;
        return this;
    }

    /**
     * Get station Name
     *
     * @return station Name
     **/
    public String getStationName() {
        return stationName;
    }

    public AudioStream setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof AudioStream;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioStream)) {
            return false;
        }
        AudioStream other = (AudioStream) o;
        // The other side's canEqual is consulted so that a subclass overriding it cannot equal a
        // plain AudioStream, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Content's fields are compared before any local field.
        if (!super.equals(o)) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        Image thisThumbnailImage = getThumbnailImage();
        Image otherThumbnailImage = other.getThumbnailImage();
        if (thisThumbnailImage == null ? otherThumbnailImage != null : !thisThumbnailImage.equals(otherThumbnailImage)) {
            return false;
        }
        String thisMount = getMount();
        String otherMount = other.getMount();
        // Two null mounts are equal; a null against a non-null mount is not.
        if (thisMount == null ? otherMount != null : !thisMount.equals(otherMount)) {
            return false;
        }
        String thisStationName = getStationName();
        String otherStationName = other.getStationName();
        if (thisStationName == null ? otherStationName != null : !thisStationName.equals(otherStationName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String name = getName();
        // Each step computes result * 59 plus the field hash, with 43 standing in for null. For
        // example, with super hash h, name "a" (hash 97) and the other fields null, the result is
        // (((h*59+97)*59+43)*59+43)*59+43, with int wrap-around.
        result = result * 59 + (name == null ? 43 : name.hashCode());
        Image thumbnailImage = getThumbnailImage();
        result = result * 59 + (thumbnailImage == null ? 43 : thumbnailImage.hashCode());
        String mount = getMount();
        result = result * 59 + (mount == null ? 43 : mount.hashCode());
        String stationName = getStationName();
        return result * 59 + (stationName == null ? 43 : stationName.hashCode());
    }

    @Override
    public String toString() {
        return "AudioStream(super=" + super.toString() + ", name=" + getName() + ", thumbnailImage="
                + getThumbnailImage() + ", mount=" + getMount() + ", stationName=" + getStationName() + ")";
    }

    /**
     * Final builder binding C to AudioStream and B to itself; its private constructor leaves
     * builder() as the way to obtain one.
     */
    public static final class AudioStreamBuilderImpl extends AudioStreamBuilder<AudioStream, AudioStreamBuilderImpl> {
        private AudioStreamBuilderImpl() {}

        @Override
        public AudioStream build() {
            return new AudioStream(this);
        }

        @Override
        public AudioStreamBuilderImpl self() {
            return this;
        }
    }

    /**
     * Self-typed builder so that setters from Content's builder and from this one return the most
     * specific builder type and can be chained in any order.
     */
    public abstract static class AudioStreamBuilder<C extends AudioStream, B extends AudioStreamBuilder<C, B>>
            extends Content.ContentBuilder<C, B> {
        /**
         * Held only until build(); the field order here has no effect, since the constructor
         * copies each value by name.
         */
        private String mount;
        private String name;
        private String stationName;
        private Image thumbnailImage;

        /**
         * Later calls overwrite earlier ones, so the last value given before build() wins.
         */
        public B mount(String mount) {
            this.mount = mount;
            return self();
        }

        public B name(String name) {
            this.name = name;
            return self();
        }

        public B stationName(String stationName) {
            this.stationName = stationName;
            return self();
        }

        public B thumbnailImage(Image thumbnailImage) {
            this.thumbnailImage = thumbnailImage;
            return self();
        }

        @Override
        public String toString() {
            return "AudioStream.AudioStreamBuilder(super=" + super.toString() + ", name=" + name + ", thumbnailImage="
                    + thumbnailImage + ", mount=" + mount + ", stationName=" + stationName + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

}
