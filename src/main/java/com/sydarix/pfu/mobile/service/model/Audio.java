/*
 * Audio content item that adds a title, a thumbnail image and a duration to the fields it inherits
 * from Content. Objects come either from the no-argument constructor with chained setters, which
 * return this, or from builder(). The builder collects values and hands itself to the builder
 * constructor when build() is called. equals, hashCode and toString first delegate to Content and
 * then fold in the three local fields, with canEqual keeping equality symmetric across subclasses.
 */
package com.sydarix.pfu.mobile.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import datamodel.Data;

import described.Described;

import jakarta.validation.Valid;

/**
 * Audio
 */
@Data
@ApiModel
@JsonInclude
public class Audio extends Content {
    @JsonProperty
    @Described
    private String title = null;

    @Valid
    @JsonProperty
    @Described
    private Image thumbnailImage = null;

    @JsonProperty
    @Described
    private Long duration = null;

    public Audio() {}

    /**
     * Copies the builder's values after super(builder) has filled the Content fields; a field
     * never set on the builder stays null.
     */
    public Audio(AudioBuilder<?, ?> builder) {
        super(builder);
        this.title = builder.title;
        this.thumbnailImage = builder.thumbnailImage;
        this.duration = builder.duration;
    }

    /**
     * Each call returns a new, independent builder, typed with wildcards so callers can chain any
     * setter before build().
     */
    public static AudioBuilder<?, ?> builder() {
        return new AudioBuilderImpl();
    }

    /**
     * Get title
     *
     * @return title
     **/
    public String getTitle() {
        return title;
    }

    public Audio setTitle(String title) {
        this.title = title;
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

    public Audio setThumbnailImage(Image thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
        return this;
    }

    /**
     * Get duration
     *
     * @return duration
     **/
    public Long getDuration() {
        return duration;
    }

    public Audio setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof Audio;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Audio)) {
            return false;
        }
        Audio other = (Audio) o;
        // Asking the other object, not this one, means a subclass that overrides canEqual refuses
        // to equal a plain Audio, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited Content fields must match before the local fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        // Two null titles count as equal; a null on one side only is a mismatch.
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            return false;
        }
        Image thisThumbnailImage = getThumbnailImage();
        Image otherThumbnailImage = other.getThumbnailImage();
        if (thisThumbnailImage == null ? otherThumbnailImage != null : !thisThumbnailImage.equals(otherThumbnailImage)) {
            return false;
        }
        Long thisDuration = getDuration();
        Long otherDuration = other.getDuration();
        if (thisDuration == null ? otherDuration != null : !thisDuration.equals(otherDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String title = getTitle();
        // Each field folds in as result * 59 plus its hash, with 43 used for null. With a super
        // hash h and all three fields null, the result is ((h*59+43)*59+43)*59+43, and it wraps on
        // int overflow.
        result = result * 59 + (title == null ? 43 : title.hashCode());
        Image thumbnailImage = getThumbnailImage();
        result = result * 59 + (thumbnailImage == null ? 43 : thumbnailImage.hashCode());
        Long duration = getDuration();
        return result * 59 + (duration == null ? 43 : duration.hashCode());
    }

    @Override
    public String toString() {
        return "Audio(super=" + super.toString() + ", title=" + getTitle() + ", thumbnailImage=" + getThumbnailImage()
                + ", duration=" + getDuration() + ")";
    }

    /**
     * Concrete builder that binds C to Audio and B to itself, so build() returns an Audio and
     * self() keeps chained calls on this type.
     */
    public static final class AudioBuilderImpl extends AudioBuilder<Audio, AudioBuilderImpl> {
        private AudioBuilderImpl() {}

        @Override
        public Audio build() {
            return new Audio(this);
        }

        @Override
        public AudioBuilderImpl self() {
            return this;
        }
    }

    /**
     * Open generic builder that Audio subclasses can extend and still chain Content's and Audio's
     * setters without casts, because every setter returns self().
     */
    public abstract static class AudioBuilder<C extends Audio, B extends AudioBuilder<C, B>>
            extends Content.ContentBuilder<C, B> {
        private Long duration;
        private Image thumbnailImage;
        private String title;

        /**
         * Values are only stored here; nothing is checked until build() passes the builder to the
         * Audio constructor.
         */
        public B duration(Long duration) {
            this.duration = duration;
            return self();
        }

        public B thumbnailImage(Image thumbnailImage) {
            this.thumbnailImage = thumbnailImage;
            return self();
        }

        public B title(String title) {
            this.title = title;
            return self();
        }

        @Override
        public String toString() {
            return "Audio.AudioBuilder(super=" + super.toString() + ", title=" + title + ", thumbnailImage="
                    + thumbnailImage + ", duration=" + duration + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

}
