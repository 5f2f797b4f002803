/*
 * Carries an image, a mount, a station name, a broadcaster key and a list of
 * AudioShowRadioSchedulePresentationEntity on top of the fields inherited from Entity. The builder
 * collects schedules in its own ArrayList, either one at a time or a collection at a time. build()
 * hands the builder to the constructor, which copies the scalar fields and takes a snapshot of
 * that list. On the entity itself, the setter and clearTelraFenRadioSchedules replace the list
 * reference rather than changing the list in place. equals, hashCode and toString cover the five
 * fields after the superclass's own.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import schema.ApiModel;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import meta.Data;

import docs.Described;

@Data
@ApiModel()
@JsonInclude()
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "discriminator", include = JsonTypeInfo.As.PROPERTY, visible = true)
public class AudioStreamEntity extends Entity {

    private static final long serialVersionUID = 1L;

    @Valid
    @Described()
    @JsonProperty()
    private Image image;

    @Described()
    @JsonProperty()
    private String mount;

    @Described()
    @JsonProperty()
    private String stationName;

    @Described()
    @JsonProperty()
    private String broadcasterKey;

    /**
     * The value depends on the path taken: the builder path gives an unmodifiable list, the setter
     * stores whatever list the caller passes, and the no-arg constructor leaves it null.
     */
    @Valid
    @Described()
    @JsonProperty()
    private List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules;

    /**
     * Leaves the list null, whereas a built entity with no schedules holds an empty list; equals
     * treats these two cases as different.
     */
    public AudioStreamEntity() {}

    public AudioStreamEntity(AudioStreamEntityBuilder<?, ?> builder) {
        super(builder);
        image = builder.image;
        mount = builder.mount;
        stationName = builder.stationName;
        broadcasterKey = builder.broadcasterKey;
        // The built entity gets an unmodifiable snapshot of the builder's list
        int size = builder.telraFenRadioSchedules == null ? 0 : builder.telraFenRadioSchedules.size();
        if (size == 0) {
            telraFenRadioSchedules = Collections.emptyList();
        } else if (size == 1) {
            // With exactly one schedule, a singleton list is enough and avoids copying.
            telraFenRadioSchedules = Collections.singletonList(builder.telraFenRadioSchedules.get(0));
        } else {
            // The copy detaches the entity from the builder: if the builder holds 3 schedules and
            // receives a fourth after build(), the entity built earlier still has 3.
            telraFenRadioSchedules = Collections.unmodifiableList(new ArrayList<>(builder.telraFenRadioSchedules));
        }
    }

    public static AudioStreamEntityBuilder<?, ?> builder() {
        return new AudioStreamEntityBuilderImpl();
    }

    /**
     * Puts an empty list in place of the current one (the builder's list cannot change, the no-arg
     * constructor's is null).
     */
    public AudioStreamEntity clearTelraFenRadioSchedules() {
        telraFenRadioSchedules = new ArrayList<>();
        return this;
    }

    public Image getImage() {
        return image;
    }

    public String getMount() {
        return mount;
    }

    public String getStationName() {
        return stationName;
    }

    public String getBroadcasterKey() {
        return broadcasterKey;
    }

    /**
     * Returns the held list itself, so for a built entity any add or remove throws
     * UnsupportedOperationException.
     */
    public List<AudioShowRadioSchedulePresentationEntity> getTelraFenRadioSchedules() {
        return telraFenRadioSchedules;
    }

    @JsonProperty
    public AudioStreamEntity setImage(Image image) {
        this.image = image;
        return this;
    }

    @JsonProperty
    public AudioStreamEntity setMount(String mount) {
        this.mount = mount;
        return this;
    }

    @JsonProperty
    public AudioStreamEntity setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    @JsonProperty
    public AudioStreamEntity setBroadcasterKey(String broadcasterKey) {
        this.broadcasterKey = broadcasterKey;
        return this;
    }

    /**
     * Stores the reference it is given without copying, so later changes to that list show through
     * this entity.
     */
    @JsonProperty
    public AudioStreamEntity setTelraFenRadioSchedules(List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules) {
        this.telraFenRadioSchedules = telraFenRadioSchedules;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof AudioStreamEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioStreamEntity)) {
            return false;
        }
        AudioStreamEntity other = (AudioStreamEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Image image = getImage();
        Image otherImage = other.getImage();
        if (image == null ? otherImage != null : !image.equals(otherImage)) {
            return false;
        }
        String mount = getMount();
        String otherMount = other.getMount();
        if (mount == null ? otherMount != null : !mount.equals(otherMount)) {
            return false;
        }
        String stationName = getStationName();
        String otherStationName = other.getStationName();
        if (stationName == null ? otherStationName != null : !stationName.equals(otherStationName)) {
            return false;
        }
        String broadcasterKey = getBroadcasterKey();
        String otherBroadcasterKey = other.getBroadcasterKey();
        if (broadcasterKey == null ? otherBroadcasterKey != null : !broadcasterKey.equals(otherBroadcasterKey)) {
            return false;
        }
        // List equality compares the schedules in order, using each schedule's own equals.
        List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules = getTelraFenRadioSchedules();
        List<AudioShowRadioSchedulePresentationEntity> otherTelraFenRadioSchedules = other.getTelraFenRadioSchedules();
        if (telraFenRadioSchedules == null ? otherTelraFenRadioSchedules != null
                : !telraFenRadioSchedules.equals(otherTelraFenRadioSchedules)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        Image image = getImage();
        result = result * 59 + (image == null ? 43 : image.hashCode());
        String mount = getMount();
        result = result * 59 + (mount == null ? 43 : mount.hashCode());
        String stationName = getStationName();
        result = result * 59 + (stationName == null ? 43 : stationName.hashCode());
        String broadcasterKey = getBroadcasterKey();
        result = result * 59 + (broadcasterKey == null ? 43 : broadcasterKey.hashCode());
        List<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules = getTelraFenRadioSchedules();
        // Same 59/43 scheme as the other fields; the list's hash depends on the order of its
        // elements.
        return result * 59 + (telraFenRadioSchedules == null ? 43 : telraFenRadioSchedules.hashCode());
    }

    @Override
    public String toString() {
        return "AudioStreamEntity(super=" + super.toString() + ", image=" + getImage() + ", mount=" + getMount()
                + ", stationName=" + getStationName() + ", broadcasterKey=" + getBroadcasterKey()
                + ", telraFenRadioSchedules=" + getTelraFenRadioSchedules() + ")";
    }

    /**
     * The self type B keeps chained calls typed as the concrete builder, including calls to
     * setters inherited from Entity's builder.
     */
    public abstract static class AudioStreamEntityBuilder<C extends AudioStreamEntity, B extends AudioStreamEntityBuilder<C, B>>
            extends Entity.EntityBuilder<C, B> {
        private Image image;
        private String mount;
        private String stationName;
        private String broadcasterKey;
        /**
         * Created lazily on the first add and null until then, which the constructor's null check
         * relies on.
         */
        private ArrayList<AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules;

        @JsonProperty
        public B image(Image image) {
            this.image = image;
            return self();
        }

        @JsonProperty
        public B mount(String mount) {
            this.mount = mount;
            return self();
        }

        @JsonProperty
        public B stationName(String stationName) {
            this.stationName = stationName;
            return self();
        }

        @JsonProperty
        public B broadcasterKey(String broadcasterKey) {
            this.broadcasterKey = broadcasterKey;
            return self();
        }

        /**
         * Appends one schedule, creating the list if needed; a null argument is added as a null
         * element.
         */
        public B telraFenRadioSchedules(@Valid AudioShowRadioSchedulePresentationEntity telraFenRadioSchedule) {
            if (telraFenRadioSchedules == null) {
                telraFenRadioSchedules = new ArrayList<>();
            }
            telraFenRadioSchedules.add(telraFenRadioSchedule);
            return self();
        }

        @JsonProperty
        public B telraFenRadioSchedules(Collection<? extends AudioShowRadioSchedulePresentationEntity> telraFenRadioSchedules) {
            // Unlike the single-element adder, a null collection is rejected here; a non-null one
            // is appended, so repeated calls add to the list rather than replace it.
            if (telraFenRadioSchedules == null) {
                throw new NullPointerException("telraFenRadioSchedules cannot be null");
            }
            if (this.telraFenRadioSchedules == null) {
                this.telraFenRadioSchedules = new ArrayList<>();
            }
            this.telraFenRadioSchedules.addAll(telraFenRadioSchedules);
            return self();
        }

        /**
         * Empties the same list instance and leaves it null if it was never created; entities
         * already built keep their own copies.
         */
        public B clearTelraFenRadioSchedules() {
            if (telraFenRadioSchedules != null) {
                telraFenRadioSchedules.clear();
            }
            return self();
        }

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "AudioStreamEntity.AudioStreamEntityBuilder(super=" + super.toString() + ", image=" + image
                    + ", mount=" + mount + ", stationName=" + stationName + ", broadcasterKey=" + broadcasterKey
                    + ", telraFenRadioSchedules=" + telraFenRadioSchedules + ")";
        }
    }

    /**
     * The private constructor means builder() is the only way to obtain one; each build() produces
     * a new entity with its own schedule snapshot.
     */
    public static final class AudioStreamEntityBuilderImpl
            extends AudioStreamEntityBuilder<AudioStreamEntity, AudioStreamEntityBuilderImpl> {
        private AudioStreamEntityBuilderImpl() {}

        @Override
        public AudioStreamEntityBuilderImpl self() {
            return this;
        }

        @Override
        public AudioStreamEntity build() {
            return new AudioStreamEntity(this);
        }
    }
}
