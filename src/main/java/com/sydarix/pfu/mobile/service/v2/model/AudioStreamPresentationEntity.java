/*
 * Carries three strings, a mount, a station name and a broadcaster key, on top of the fields
 * inherited from PresentationEntity, and is read and written as JSON by Jackson with a
 * "discriminator" property naming the subtype. An instance comes from one of two paths: the no-arg
 * constructor with chained setters, or builder(), whose concrete builder passes itself to the
 * builder constructor. equals, hashCode and toString run the superclass version first and then add
 * the three strings.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import schema.ApiModel;

import meta.Data;

import docs.Described;

@Data
@ApiModel()
@JsonInclude()
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "discriminator", include = JsonTypeInfo.As.PROPERTY, visible = true)
public class AudioStreamPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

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
     * Leaves all three strings null so that Jackson can create an empty instance and fill it
     * through the annotated setters.
     */
    public AudioStreamPresentationEntity() {}

    /**
     * super(builder) fills the inherited fields from the same builder before the three strings are
     * copied; none of them is checked for null.
     */
    public AudioStreamPresentationEntity(AudioStreamPresentationEntityBuilder<?, ?> builder) {
        super(builder);
        mount = builder.mount;
        stationName = builder.stationName;
        broadcasterKey = builder.broadcasterKey;
    }

    /**
     * The wildcard return type still allows chaining, for example
     * builder().mount(m).stationName(s).build().
     */
    public static AudioStreamPresentationEntityBuilder<?, ?> builder() {
        return new AudioStreamPresentationEntityBuilderImpl();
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
     * Returns this so that calls can be chained; the annotation lets Jackson use it when binding
     * the property.
     */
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

    @JsonProperty
    public AudioStreamPresentationEntity setBroadcasterKey(String broadcasterKey) {
        this.broadcasterKey = broadcasterKey;
        return this;
    }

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
        // Asking the other object keeps equals symmetric with any subclass that overrides canEqual
        // to reject this class.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        String mount = getMount();
        String otherMount = other.getMount();
        // Two null values count as equal; a null value against a non-null one does not. The same
        // rule applies to each field below.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String mount = getMount();
        result = result * 59 + (mount == null ? 43 : mount.hashCode());
        String stationName = getStationName();
        result = result * 59 + (stationName == null ? 43 : stationName.hashCode());
        String broadcasterKey = getBroadcasterKey();
        // 43 stands in for null and each step multiplies by 59, with int overflow wrapping; if
        // super.hashCode() is 1 and all three strings are null, the result is
        // ((1*59+43)*59+43)*59+43 = 357642.
        return result * 59 + (broadcasterKey == null ? 43 : broadcasterKey.hashCode());
    }

    @Override
    public String toString() {
        return "AudioStreamPresentationEntity(super=" + super.toString() + ", mount=" + getMount() + ", stationName="
                + getStationName() + ", broadcasterKey=" + getBroadcasterKey() + ")";
    }

    /**
     * The self type B makes setters inherited from PresentationEntity's builder return the
     * concrete builder type.
     */
    public abstract static class AudioStreamPresentationEntityBuilder<C extends AudioStreamPresentationEntity, B extends AudioStreamPresentationEntityBuilder<C, B>>
            extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private String mount;
        private String stationName;
        private String broadcasterKey;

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

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "AudioStreamPresentationEntity.AudioStreamPresentationEntityBuilder(super=" + super.toString()
                    + ", mount=" + mount + ", stationName=" + stationName + ", broadcasterKey=" + broadcasterKey + ")";
        }
    }

    /**
     * The private constructor means builder() is the only way to obtain one; build() can be called
     * again and returns a new entity each time.
     */
    public static final class AudioStreamPresentationEntityBuilderImpl
            extends AudioStreamPresentationEntityBuilder<AudioStreamPresentationEntity, AudioStreamPresentationEntityBuilderImpl> {
        private AudioStreamPresentationEntityBuilderImpl() {}

        @Override
        public AudioStreamPresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public AudioStreamPresentationEntity build() {
            return new AudioStreamPresentationEntity(this);
        }
    }
}
