/*
 * Holds a start and an end Instant on top of the fields inherited from
 * AudioShowPresentationEntity, and is read and written as JSON by Jackson with a "discriminator"
 * property naming the subtype. An instance comes from one of two paths. One is the no-arg
 * constructor followed by the chained setters. The other is builder(), whose concrete builder
 * passes itself to the builder constructor, which fills the superclass state first and then copies
 * both dates. equals, hashCode and toString run the superclass version first and then add the two
 * dates.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import schema.ApiModel;

import jakarta.validation.Valid;

import org.threeten.bp.Instant;

import meta.Data;

import docs.Described;

@Data
@ApiModel()
@JsonInclude()
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "discriminator", include = JsonTypeInfo.As.PROPERTY, visible = true)
public class AudioShowRadioSchedulePresentationEntity extends AudioShowPresentationEntity {

    private static final long serialVersionUID = 1L;

    @Valid
    @Described()
    @JsonProperty()
    private Instant startDate;

    @Valid
    @Described()
    @JsonProperty()
    private Instant endDate;

    /**
     * Leaves both dates null so that Jackson can create an empty instance and fill it through the
     * annotated setters.
     */
    public AudioShowRadioSchedulePresentationEntity() {}

    /**
     * super(builder) must run first so the inherited fields come from the same builder; the dates
     * are then copied as they stand.
     */
    public AudioShowRadioSchedulePresentationEntity(AudioShowRadioSchedulePresentationEntityBuilder<?, ?> builder) {
        super(builder);
        startDate = builder.startDate;
        endDate = builder.endDate;
    }

    /**
     * The wildcard return type still allows chaining, for example
     * builder().startDate(a).endDate(b).build(), which ends in the constructor above.
     */
    public static AudioShowRadioSchedulePresentationEntityBuilder<?, ?> builder() {
        return new AudioShowRadioSchedulePresentationEntityBuilderImpl();
    }

    public Instant getStartDate() {
        return startDate;
    }

    public Instant getEndDate() {
        return endDate;
    }

    /**
     * Returns this so that calls can be chained; the annotation lets Jackson use it when binding
     * the property.
     */
    @JsonProperty
    public AudioShowRadioSchedulePresentationEntity setStartDate(Instant startDate) {
        this.startDate = startDate;
        return this;
    }

    @JsonProperty
    public AudioShowRadioSchedulePresentationEntity setEndDate(Instant endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof AudioShowRadioSchedulePresentationEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioShowRadioSchedulePresentationEntity)) {
            return false;
        }
        AudioShowRadioSchedulePresentationEntity other = (AudioShowRadioSchedulePresentationEntity) o;
        // Asking the other object is what keeps equals symmetric: a subclass that overrides
        // canEqual to reject this class also makes this check fail when compared from this side.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Instant startDate = getStartDate();
        Instant otherStartDate = other.getStartDate();
        // Two null dates count as equal, while a null date against a non-null one does not.
        if (startDate == null ? otherStartDate != null : !startDate.equals(otherStartDate)) {
            return false;
        }
        Instant endDate = getEndDate();
        Instant otherEndDate = other.getEndDate();
        if (endDate == null ? otherEndDate != null : !endDate.equals(otherEndDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        Instant startDate = getStartDate();
        // 43 stands in for null and each step multiplies by 59, with int overflow wrapping
        // silently; for example, if super.hashCode() is 1 and both dates are null, the result is
        // (1*59+43)*59+43 = 6061.
        result = result * 59 + (startDate == null ? 43 : startDate.hashCode());
        Instant endDate = getEndDate();
        return result * 59 + (endDate == null ? 43 : endDate.hashCode());
    }

    @Override
    public String toString() {
        return "AudioShowRadioSchedulePresentationEntity(super=" + super.toString() + ", startDate=" + getStartDate()
                + ", endDate=" + getEndDate() + ")";
    }

    /**
     * The self type B makes setters inherited from the parent builder return the concrete builder,
     * so the chain keeps its type through build().
     */
    public abstract static class AudioShowRadioSchedulePresentationEntityBuilder<C extends AudioShowRadioSchedulePresentationEntity, B extends AudioShowRadioSchedulePresentationEntityBuilder<C, B>>
            extends AudioShowPresentationEntity.AudioShowPresentationEntityBuilder<C, B> {
        private Instant startDate;
        private Instant endDate;

        @JsonProperty
        public B startDate(Instant startDate) {
            this.startDate = startDate;
            return self();
        }

        @JsonProperty
        public B endDate(Instant endDate) {
            this.endDate = endDate;
            return self();
        }

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            return "AudioShowRadioSchedulePresentationEntity.AudioShowRadioSchedulePresentationEntityBuilder(super="
                    + super.toString() + ", startDate=" + startDate + ", endDate=" + endDate + ")";
        }
    }

    /**
     * The private constructor means builder() is the only way to obtain one; build() can be called
     * more than once and yields a new entity each time.
     */
    public static final class AudioShowRadioSchedulePresentationEntityBuilderImpl
            extends AudioShowRadioSchedulePresentationEntityBuilder<AudioShowRadioSchedulePresentationEntity, AudioShowRadioSchedulePresentationEntityBuilderImpl> {
        private AudioShowRadioSchedulePresentationEntityBuilderImpl() {}

        @Override
        public AudioShowRadioSchedulePresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public AudioShowRadioSchedulePresentationEntity build() {
            return new AudioShowRadioSchedulePresentationEntity(this);
        }
    }
}
