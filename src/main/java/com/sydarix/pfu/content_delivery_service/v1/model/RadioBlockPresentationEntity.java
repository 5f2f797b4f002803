/*
 * Radio block presentation that adds an ordered list of audio segments and an optional uncut audio
 * item to the fields of its parent presentation entity. Jackson writes and reads the concrete type
 * through a "discriminator" property that is also passed through to the bean. Builders form a
 * self-typed generic chain that extends the parent's builder. build() passes the builder to the
 * constructor, which first hands it to the parent constructor and then freezes the segment list.
 * equals and hashCode combine the parent's result with these two fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import android.support.v4.media.session.StringHelper;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import describe.Described;

/**
 * Radio block presentation entity
 */
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@ApiModel
@Data
public class RadioBlockPresentationEntity extends com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty mutable ArrayList for instances made with the no-arg constructor, while
     * builder-built instances get a fixed list instead.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private List<AudioPresentationEntity> segments = new ArrayList<>();
    @JsonProperty
    @Valid
    @Described
    private AudioPresentationEntity uncutAudio;

    public RadioBlockPresentationEntity() {}

    public static RadioBlockPresentationEntityBuilder<?, ?> builder() {
        return new RadioBlockPresentationEntityBuilderImpl();
    }

    /**
     * Overridden so that a further subclass can override it again and refuse to equal a plain
     * instance, since equals asks the other object.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof RadioBlockPresentationEntity;
    }

    /**
     * Mutates the current list in place, which is shared with any caller that handed it to
     * setSegments.
     */
    public RadioBlockPresentationEntity clearSegments() {
        segments.clear();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RadioBlockPresentationEntity)) {
            return false;
        }
        RadioBlockPresentationEntity entity = (RadioBlockPresentationEntity) o;
        if (!entity.canEqual(this)) {
            return false;
        }
        // The type checks run before super.equals, so the parent comparison only sees a matching
        // pair; the inherited fields are settled before uncut audio and segments are compared.
        if (!super.equals(o)) {
            return false;
        }
        AudioPresentationEntity uncutAudio = getUncutAudio();
        AudioPresentationEntity otherUncutAudio = entity.getUncutAudio();
        if (uncutAudio == null ? otherUncutAudio != null : !uncutAudio.equals(otherUncutAudio)) {
            return false;
        }
        List<AudioPresentationEntity> segments = getSegments();
        List<AudioPresentationEntity> otherSegments = entity.getSegments();
        if (segments == null ? otherSegments != null : !segments.equals(otherSegments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash so inherited fields count; e.g. a parent hash of 1 with
        // null uncut audio and an empty list gives (1*59+43)*59+1 = 102*59+1 = 6019.
        int hashCode = super.hashCode();
        AudioPresentationEntity uncutAudio = getUncutAudio();
        int result = hashCode * 59 + (uncutAudio == null ? 43 : uncutAudio.hashCode());
        List<AudioPresentationEntity> segments = getSegments();
        return result * 59 + (segments != null ? segments.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "RadioBlockPresentationEntity(super=" + super.toString() + ", uncutAudio=" + getUncutAudio()
                + ", segments=" + getSegments() + ")";
    }

    public RadioBlockPresentationEntity(RadioBlockPresentationEntityBuilder<?, ?> builder) {
        // The parent constructor gets the same builder first, before this class reads its own two
        // fields.
        super(builder);
        uncutAudio = builder.uncutAudio;
        int size;
        if (builder.segments == null) {
            size = 0;
        } else {
            size = builder.segments.size();
        }
        // Same size rule as elsewhere: null or empty gives emptyList(), one element gives
        // singletonList(get(0)), and two or more give an unmodifiable view over a fresh ArrayList
        // copy.
        segments = size != 0
                ? size != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.segments))
                : Collections.singletonList(builder.segments.get(0)) : Collections.emptyList();
    }

    public List<AudioPresentationEntity> getSegments() {
        return segments;
    }

    public AudioPresentationEntity getUncutAudio() {
        return uncutAudio;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show up here.
     */
    @JsonProperty
    public RadioBlockPresentationEntity setSegments(List<AudioPresentationEntity> segments) {
        this.segments = segments;
        return this;
    }

    @JsonProperty
    public RadioBlockPresentationEntity setUncutAudio(AudioPresentationEntity uncutAudio) {
        this.uncutAudio = uncutAudio;
        return this;
    }

    /**
     * Passes C and B on to the parent builder, so the whole builder chain shares one self type.
     */
    public abstract static class RadioBlockPresentationEntityBuilder<C extends RadioBlockPresentationEntity, B extends RadioBlockPresentationEntityBuilder<C, B>>
            extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private ArrayList<AudioPresentationEntity> segments;
        private AudioPresentationEntity uncutAudio;

        public B clearSegments() {
            ArrayList<AudioPresentationEntity> segments = this.segments;
            if (segments != null) {
                segments.clear();
            }
            return self();
        }

        /**
         * Creates the list on first use and appends one element, null included.
         */
        public B segments(@Valid AudioPresentationEntity entity) {
            if (segments == null) {
                segments = new ArrayList<>();
            }
            segments.add(entity);
            return self();
        }

        @Override
        public String toString() {
            // Includes the parent builder's own string before the fields declared here.
            return StringHelper.append(new StringBuilder("RadioBlockPresentationEntity.RadioBlockPresentationEntityBuilder(super=")
                    .append(super.toString()).append(", uncutAudio=").append(uncutAudio).append(", segments="),
                    segments, ")");
        }

        @JsonProperty
        public B uncutAudio(AudioPresentationEntity uncutAudio) {
            this.uncutAudio = uncutAudio;
            return self();
        }

        /**
         * A null collection throws NullPointerException; otherwise all elements are appended after
         * any already collected.
         */
        @JsonProperty
        public B segments(Collection<? extends AudioPresentationEntity> collection) {
            if (collection == null) {
                throw new NullPointerException("segments cannot be null");
            }
            if (segments == null) {
                segments = new ArrayList<>();
            }
            segments.addAll(collection);
            return self();
        }

        /**
         * Declared abstract again, so the concrete builder below must supply both build and self.
         */
        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * Private constructor, so this builder is reached through builder().
     */
    public static final class RadioBlockPresentationEntityBuilderImpl
            extends RadioBlockPresentationEntityBuilder<RadioBlockPresentationEntity, RadioBlockPresentationEntityBuilderImpl> {
        private RadioBlockPresentationEntityBuilderImpl() {}

        @Override
        public RadioBlockPresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public RadioBlockPresentationEntity build() {
            return new RadioBlockPresentationEntity(this);
        }
    }
}
