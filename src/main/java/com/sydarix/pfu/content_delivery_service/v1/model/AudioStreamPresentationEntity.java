/*
 * Extends PresentationEntity with three string fields: mount, station name and broadcaster key.
 * None of the three carries a validation constraint. Jackson records and resolves the concrete
 * type through a property named discriminator. Objects come either from the no-arg constructor
 * with chained setters or from a builder, whose build() passes itself to the constructor. That
 * constructor first hands the same builder to the PresentationEntity constructor and then copies
 * the three strings. Equality and hashing combine the parent's result with the three strings.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.Data;

import description.Described;

/**
 * With use NAME and include PROPERTY, Jackson writes the logical type name into a property called
 * discriminator and reads it back to pick the type. visible = true also passes that property on to
 * normal deserialization instead of consuming it.
 */
@JsonInclude
@ApiModel
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
public class AudioStreamPresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;

    @Described
    @JsonProperty
    private String mount;

    @Described
    @JsonProperty
    private String stationName;

    @Described
    @JsonProperty
    private String broadcasterKey;

    public AudioStreamPresentationEntity() {}

    public AudioStreamPresentationEntity(AudioStreamPresentationEntityBuilder<?, ?> builder) {
        // The builder is accepted by the parent constructor because this builder extends
        // PresentationEntityBuilder with the same type parameters.
        super(builder);
        mount = builder.mount;
        stationName = builder.stationName;
        broadcasterKey = builder.broadcasterKey;
    }

    public static AudioStreamPresentationEntityBuilder<?, ?> builder() {
        return new AudioStreamPresentationEntityBuilderImpl();
    }

    /**
     * equals calls this on the other object. It returns false for any object that is not this type
     * or a subclass of it.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof AudioStreamPresentationEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioStreamPresentationEntity)) {
            return false;
        }
        AudioStreamPresentationEntity other = (AudioStreamPresentationEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // The three strings are compared only after PresentationEntity.equals has accepted the
        // inherited state.
        if (!super.equals(o)) {
            return false;
        }
        String mount = getMount();
        String otherMount = other.getMount();
        // Null-safe comparison: two nulls match, while a null against a non-null does not. The
        // same pattern applies to the next two fields.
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
        return broadcasterKey == null ? otherBroadcasterKey == null : broadcasterKey.equals(otherBroadcasterKey);
    }

    @Override
    public int hashCode() {
        // Seeds with the parent's hash, then folds in each field as result * 59 plus its hash, or
        // 43 for null, with int overflow wrapping. For example, a parent hash of 1 and three null
        // fields give 102, then 6061, then 357642.
        int result = super.hashCode();
        String mount = getMount();
        result = result * 59 + (mount == null ? 43 : mount.hashCode());
        String stationName = getStationName();
        result = result * 59 + (stationName == null ? 43 : stationName.hashCode());
        String broadcasterKey = getBroadcasterKey();
        return result * 59 + (broadcasterKey == null ? 43 : broadcasterKey.hashCode());
    }

    @Override
    public String toString() {
        // The parent's toString is nested as super=(...) so inherited state appears ahead of the
        // three fields.
        return "AudioStreamPresentationEntity(super=" + super.toString() + ", mount=" + getMount() + ", stationName="
                + getStationName() + ", broadcasterKey=" + getBroadcasterKey() + ")";
    }

    public String getBroadcasterKey() {
        return broadcasterKey;
    }

    public String getMount() {
        return mount;
    }

    public String getStationName() {
        return stationName;
    }

    /**
     * Setters return this so calls chain, e.g. new
     * AudioStreamPresentationEntity().setMount(m).setStationName(s).
     */
    @JsonProperty
    public AudioStreamPresentationEntity setBroadcasterKey(String broadcasterKey) {
        this.broadcasterKey = broadcasterKey;
        return this;
    }

    @JsonProperty
    public AudioStreamPresentationEntity setMount(String mount) {
        this.mount = mount;
        return this;
    }

    @JsonProperty
    public AudioStreamPresentationEntity setStationName(String stationName) {
        this.stationName = stationName;
        return this;
    }

    /**
     * C and B carry the concrete entity and builder types up through PresentationEntityBuilder, so
     * inherited builder methods also return B.
     */
    public abstract static class AudioStreamPresentationEntityBuilder<C extends AudioStreamPresentationEntity, B extends AudioStreamPresentationEntityBuilder<C, B>>
            extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private String broadcasterKey;
        private String mount;
        private String stationName;

        @JsonProperty
        public B broadcasterKey(String broadcasterKey) {
            this.broadcasterKey = broadcasterKey;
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

        @Override
        public String toString() {
            return StringHelper.append(new StringBuilder("AudioStreamPresentationEntity.AudioStreamPresentationEntityBuilder(super=")
                    .append(super.toString()).append(", mount=").append(mount).append(", stationName=")
                    .append(stationName).append(", broadcasterKey="), broadcasterKey, ")");
        }

        /**
         * Re-declared abstract so that each concrete builder must supply build and self.
         */
        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    public static final class AudioStreamPresentationEntityBuilderImpl
            extends AudioStreamPresentationEntityBuilder<AudioStreamPresentationEntity, AudioStreamPresentationEntityBuilderImpl> {
        private AudioStreamPresentationEntityBuilderImpl() {}

        @Override
        public AudioStreamPresentationEntity build() {
            // Each call creates a new entity from the builder's current values. The strings are
            // shared by reference, and the builder can be reused afterward.
            return new AudioStreamPresentationEntity(this);
        }

        @Override
        public AudioStreamPresentationEntityBuilderImpl self() {
            return this;
        }
    }
}
