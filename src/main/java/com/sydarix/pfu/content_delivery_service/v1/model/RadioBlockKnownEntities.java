/*
 * Holds what a radio block refers to: an ordered list of audio segments, an optional show and an
 * optional uncut audio item, mapped to JSON by Jackson and checked by Jakarta validation. An
 * instance comes either from the no-arg constructor plus chained setters, which leave segments as
 * a mutable ArrayList, or from builder(), whose build() freezes a copy of the collected segments.
 * equals, hashCode and toString all read the fields through the getters, in the order show, uncut
 * audio, segments.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import android.support.v4.media.session.StringHelper;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import describe.Described;

@JsonInclude
@ApiModel
@Data
public class RadioBlockKnownEntities implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty ArrayList, so a freshly constructed instance returns a list here rather
     * than null; setSegments can later swap in any list, null included.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private List<AudioPresentationEntity> segments = new ArrayList<>();
    @JsonProperty
    @Valid
    @Described
    private AudioShowEntity telraFen;
    @JsonProperty
    @Valid
    @Described
    private AudioPresentationEntity uncutAudio;

    public RadioBlockKnownEntities() {}

    /**
     * Returns the concrete builder typed as the generic base, so callers chain calls without
     * naming the implementation class.
     */
    public static RadioBlockKnownEntitiesBuilder<?, ?> builder() {
        return new RadioBlockKnownEntitiesBuilderImpl();
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to accept only its
     * own type keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof RadioBlockKnownEntities;
    }

    /**
     * Empties the current list in place; because setSegments keeps the caller's list by reference,
     * whoever still holds that list sees it emptied too.
     */
    public RadioBlockKnownEntities clearSegments() {
        segments.clear();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RadioBlockKnownEntities)) {
            return false;
        }
        RadioBlockKnownEntities entities = (RadioBlockKnownEntities) o;
        // Asking the other object whether it accepts this one stops a subclass instance from being
        // equal to a plain instance in one direction only.
        if (!entities.canEqual(this)) {
            return false;
        }
        AudioShowEntity telraFen = getTelraFen();
        AudioShowEntity otherTelraFen = entities.getTelraFen();
        if (telraFen == null ? otherTelraFen != null : !telraFen.equals(otherTelraFen)) {
            return false;
        }
        AudioPresentationEntity uncutAudio = getUncutAudio();
        AudioPresentationEntity otherUncutAudio = entities.getUncutAudio();
        if (uncutAudio == null ? otherUncutAudio != null : !uncutAudio.equals(otherUncutAudio)) {
            return false;
        }
        // Lists compare element by element, so the empty ArrayList of a no-arg instance equals the
        // empty list a builder produces.
        List<AudioPresentationEntity> segments = getSegments();
        List<AudioPresentationEntity> otherSegments = entities.getSegments();
        if (segments == null ? otherSegments != null : !segments.equals(otherSegments)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AudioShowEntity telraFen = getTelraFen();
        // Each field is folded in with multiplier 59 and 43 for null. For a no-arg instance: null
        // show gives 43+59=102, null uncut audio gives 102*59+43=6061, and the empty ArrayList
        // hashes to 1, so 6061*59+1=357600.
        int result = (telraFen == null ? 43 : telraFen.hashCode()) + 59;
        AudioPresentationEntity uncutAudio = getUncutAudio();
        result = result * 59 + (uncutAudio == null ? 43 : uncutAudio.hashCode());
        List<AudioPresentationEntity> segments = getSegments();
        return result * 59 + (segments != null ? segments.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "RadioBlockKnownEntities(telraFen=" + getTelraFen() + ", uncutAudio=" + getUncutAudio() + ", segments="
                + getSegments() + ")";
    }

    public RadioBlockKnownEntities(RadioBlockKnownEntitiesBuilder<?, ?> builder) {
        telraFen = builder.telraFen;
        uncutAudio = builder.uncutAudio;
        int size;
        if (builder.segments == null) {
            size = 0;
        } else {
            size = builder.segments.size();
        }
        // The segment list is picked by size: a null or empty builder list gives
        // Collections.emptyList(), one element gives singletonList of it, and three elements give
        // an unmodifiable view over a new ArrayList copy. Later adds or clears on the builder
        // therefore do not reach the built object.
        segments = size != 0
                ? size != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.segments))
                : Collections.singletonList(builder.segments.get(0)) : Collections.emptyList();
    }

    public AudioShowEntity getTelraFen() {
        return telraFen;
    }

    public List<AudioPresentationEntity> getSegments() {
        return segments;
    }

    public AudioPresentationEntity getUncutAudio() {
        return uncutAudio;
    }

    /**
     * Like the other setters, stores the argument as given, with no copy or null check, and
     * returns this for chaining.
     */
    @JsonProperty
    public RadioBlockKnownEntities setTelraFen(AudioShowEntity telraFen) {
        this.telraFen = telraFen;
        return this;
    }

    @JsonProperty
    public RadioBlockKnownEntities setSegments(List<AudioPresentationEntity> segments) {
        this.segments = segments;
        return this;
    }

    @JsonProperty
    public RadioBlockKnownEntities setUncutAudio(AudioPresentationEntity uncutAudio) {
        this.uncutAudio = uncutAudio;
        return this;
    }

    /**
     * Self-typed generic base: B is the concrete builder that every chained call returns through
     * self(), and C is what build() produces. All fields start null, and the segment list is
     * created on the first add.
     */
    public abstract static class RadioBlockKnownEntitiesBuilder<C extends RadioBlockKnownEntities, B extends RadioBlockKnownEntitiesBuilder<C, B>> {
        private AudioShowEntity telraFen;
        private ArrayList<AudioPresentationEntity> segments;
        private AudioPresentationEntity uncutAudio;

        @JsonProperty
        public B telraFen(AudioShowEntity telraFen) {
            this.telraFen = telraFen;
            return self();
        }

        /**
         * Does nothing when no segment has been added yet, since the list is created lazily.
         */
        public B clearSegments() {
            ArrayList<AudioPresentationEntity> segments = this.segments;
            if (segments != null) {
                segments.clear();
            }
            return self();
        }

        /**
         * Appends one element, which may be null; repeated calls keep the order of the calls.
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
            return StringHelper.append(new StringBuilder("RadioBlockKnownEntities.RadioBlockKnownEntitiesBuilder(telraFen=")
                    .append(telraFen).append(", uncutAudio=").append(uncutAudio).append(", segments="), segments, ")");
        }

        @JsonProperty
        public B uncutAudio(AudioPresentationEntity uncutAudio) {
            this.uncutAudio = uncutAudio;
            return self();
        }

        /**
         * A null collection throws NullPointerException, while an empty one adds nothing; elements
         * go after any already collected.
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

        public abstract C build();

        public abstract B self();
    }

    /**
     * The only concrete builder here; its private constructor means instances come from builder().
     */
    public static final class RadioBlockKnownEntitiesBuilderImpl
            extends RadioBlockKnownEntitiesBuilder<RadioBlockKnownEntities, RadioBlockKnownEntitiesBuilderImpl> {
        private RadioBlockKnownEntitiesBuilderImpl() {}

        @Override
        public RadioBlockKnownEntities build() {
            // The constructor snapshots the collected segments, so this builder can keep being
            // changed or built again without touching earlier results.
            return new RadioBlockKnownEntities(this);
        }

        @Override
        public RadioBlockKnownEntitiesBuilderImpl self() {
            return this;
        }
    }
}
