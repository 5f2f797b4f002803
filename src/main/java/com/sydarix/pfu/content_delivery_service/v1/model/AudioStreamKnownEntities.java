/*
 * Holds a list of radio schedule entries for JSON exchange. An instance is filled either by
 * setters after the no-arg constructor or through a builder. The builder collects entries one at a
 * time or in bulk into its own lazily created ArrayList. build() then passes the builder to the
 * constructor, which keeps a frozen copy of that list. Equality, hashing and the string form
 * depend only on that list.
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

import description.Described;

@JsonInclude
@ApiModel
@Data
public class AudioStreamKnownEntities implements Serializable {
    private static final long serialVersionUID = 1L;

    @Valid
    @NotNull
    @Described
    @JsonProperty
    private List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules = new ArrayList<>();

    public AudioStreamKnownEntities() {}

    public AudioStreamKnownEntities(AudioStreamKnownEntitiesBuilder<?, ?> builder) {
        // A builder that never received an entry still holds a null list, which counts as size 0
        // here.
        int size = builder.telraFenRadioSchedules == null ? 0 : builder.telraFenRadioSchedules.size();
        // The built list is always immutable
        switch (size) {
            // No entries map to the shared empty list instead of allocating one.
            case 0:
                telraFenRadioSchedules = Collections.emptyList();
                break;
            case 1:
                // Exactly one entry is wrapped without copying any list. The entry may itself be
                // null if it was added as null.
                telraFenRadioSchedules = Collections.singletonList(builder.telraFenRadioSchedules.get(0));
                break;
            default:
                // Copying before wrapping keeps later builder changes, such as another add or a
                // clear, out of this instance.
                telraFenRadioSchedules = Collections.unmodifiableList(new ArrayList<>(builder.telraFenRadioSchedules));
        }
    }

    /**
     * Each call returns a fresh builder with no entries, so two built objects never share a
     * builder list.
     */
    public static AudioStreamKnownEntitiesBuilder<?, ?> builder() {
        return new AudioStreamKnownEntitiesBuilderImpl();
    }

    public boolean canEqual(Object o) {
        return o instanceof AudioStreamKnownEntities;
    }

    /**
     * Empties the held list in place and returns this for chaining. Any code holding the same list
     * reference, such as a list passed to the setter, sees it emptied too.
     */
    public AudioStreamKnownEntities clearTelraFenRadioSchedules() {
        this.telraFenRadioSchedules.clear();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioStreamKnownEntities)) {
            return false;
        }
        AudioStreamKnownEntities other = (AudioStreamKnownEntities) o;
        // Asking the other object as well keeps a.equals(b) and b.equals(a) in agreement when one
        // side is a subclass that narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        List<AudioShowRadioSchedulePresentationEntity> schedules = getTelraFenRadioSchedules();
        List<AudioShowRadioSchedulePresentationEntity> otherSchedules = other.getTelraFenRadioSchedules();
        // Two null lists count as equal. Otherwise List.equals compares the lists element by
        // element in order, so an empty immutable list equals an empty ArrayList.
        return schedules == null ? otherSchedules == null : schedules.equals(otherSchedules);
    }

    @Override
    public int hashCode() {
        List<AudioShowRadioSchedulePresentationEntity> schedules = getTelraFenRadioSchedules();
        // An empty list has List hash 1, giving 59 + 1 = 60. A null list gives 59 + 43 = 102.
        return 59 + (schedules == null ? 43 : schedules.hashCode());
    }

    @Override
    public String toString() {
        return "AudioStreamKnownEntities(telraFenRadioSchedules=" + getTelraFenRadioSchedules() + ")";
    }

    public List<AudioShowRadioSchedulePresentationEntity> getTelraFenRadioSchedules() {
        return telraFenRadioSchedules;
    }

    /**
     * Stores the caller's list by reference without copying it, so later changes the caller makes
     * show through here.
     */
    @JsonProperty
    public AudioStreamKnownEntities setTelraFenRadioSchedules(List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules) {
        this.telraFenRadioSchedules = telraFenRadioSchedules;
        return this;
    }

    /**
     * The self-typed parameters let subclass builders inherit these methods while each call still
     * returns their own builder type B via self().
     */
    public abstract static class AudioStreamKnownEntitiesBuilder<C extends AudioStreamKnownEntities, B extends AudioStreamKnownEntitiesBuilder<C, B>> {
        private ArrayList<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules;

        public B telraFenRadioSchedules(@Valid AudioShowRadioSchedulePresentationEntity entity) {
            if (telraFenRadioSchedules == null) {
                telraFenRadioSchedules = new ArrayList<>();
            }
            telraFenRadioSchedules.add(entity);
            return self();
        }

        @JsonProperty
        public B telraFenRadioSchedules(Collection<? extends AudioShowRadioSchedulePresentationEntity> collection) {
            // A null collection is rejected before the list is created, so a failing call leaves
            // the builder unchanged.
            if (collection == null) {
                throw new NullPointerException("telraFenRadioSchedules cannot be null");
            }
            if (telraFenRadioSchedules == null) {
                telraFenRadioSchedules = new ArrayList<>();
            }
            // Entries are appended after any added earlier. For example, two single adds followed
            // by a three-element collection give five entries.
            telraFenRadioSchedules.addAll(collection);
            return self();
        }

        public B clearTelraFenRadioSchedules() {
            // Does nothing on a builder that never got an entry. After a clear, build() yields the
            // shared empty list because the size is 0.
            if (telraFenRadioSchedules != null) {
                telraFenRadioSchedules.clear();
            }
            return self();
        }

        @Override
        public String toString() {
            return StringHelper.append(new StringBuilder("AudioStreamKnownEntities.AudioStreamKnownEntitiesBuilder(telraFenRadioSchedules="),
                    telraFenRadioSchedules, ")");
        }

        public abstract C build();

        public abstract B self();
    }

    public static final class AudioStreamKnownEntitiesBuilderImpl
            extends AudioStreamKnownEntitiesBuilder<AudioStreamKnownEntities, AudioStreamKnownEntitiesBuilderImpl> {
        private AudioStreamKnownEntitiesBuilderImpl() {}

        @Override
        public AudioStreamKnownEntities build() {
            // Passes itself to the constructor, which copies the entries gathered up to this
            // moment.
            return new AudioStreamKnownEntities(this);
        }

        @Override
        public AudioStreamKnownEntitiesBuilderImpl self() {
            return this;
        }
    }
}
