/*
 * Adds a slogan and a program schedule to the inherited PresentationEntity state, as a JSON
 * subtype tagged through the discriminator property. Values arrive either through the no-argument
 * constructor and chained setters or through builder(), whose build() passes the builder to the
 * copying constructor. That constructor lets the PresentationEntity constructor take its share
 * first. Neither added field is required, and equality, hashing and toString combine the inherited
 * result with slogan and then schedule.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;

import na.c_2;

import vv.b_2;

/**
 * The logical type name travels in the discriminator property, which also stays visible to
 * ordinary property binding.
 */
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, property="discriminator", visible=true, use=JsonTypeInfo.Id.NAME)
@JsonInclude
@a_2
@c_2
public class ChannelPresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;

    /** Channel slogan. */
    @JsonProperty
    @b_2
    private String slogan;
    
    /** Schedule of the channel. */
    @Valid
    @JsonProperty
    @b_2
    private TvChannelSchedule schedule;

    public ChannelPresentationEntity() {}

    /**
     * The builder goes up to the parent constructor for the inherited fields before slogan and
     * schedule are copied, and either of them may be null.
     */
    public ChannelPresentationEntity(ChannelPresentationEntityBuilder<?, ?> builder) {
        super(builder);
        slogan = builder.slogan;
        schedule = builder.schedule;
    }

    public static ChannelPresentationEntityBuilder<?, ?> builder() {
        return new ChannelPresentationEntityBuilderImpl();
    }

    public String getSlogan() {
        return slogan;
    }

    public TvChannelSchedule getSchedule() {
        return schedule;
    }

    @JsonProperty
    public ChannelPresentationEntity setSlogan(String slogan) {
        this.slogan = slogan;
        return this;
    }

    @JsonProperty
    public ChannelPresentationEntity setSchedule(TvChannelSchedule schedule) {
        this.schedule = schedule;
        return this;
    }

    /**
     * Lets a further subclass refuse equality with plain ChannelPresentationEntity instances,
     * which keeps equals symmetric.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof ChannelPresentationEntity;
    }

    /**
     * Requires canEqual in both directions, equal inherited state, and matching slogan and
     * schedule, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChannelPresentationEntity)) {
            return false;
        }
        ChannelPresentationEntity other = (ChannelPresentationEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        String slogan = getSlogan();
        String otherSlogan = other.getSlogan();
        if (slogan == null ? otherSlogan != null : !slogan.equals(otherSlogan)) {
            return false;
        }
        TvChannelSchedule schedule = getSchedule();
        TvChannelSchedule otherSchedule = other.getSchedule();
        if (schedule == null ? otherSchedule != null : !schedule.equals(otherSchedule)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with the inherited hash h and applies result * 59 + value hash, using 43 for null, for
     * slogan and then schedule. With both null the result is (h * 59 + 43) * 59 + 43, so for h = 1
     * it is 102 * 59 + 43 = 6061.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        String slogan = getSlogan();
        result = result * 59 + (slogan == null ? 43 : slogan.hashCode());
        TvChannelSchedule schedule = getSchedule();
        return result * 59 + (schedule == null ? 43 : schedule.hashCode());
    }

    @Override
    public String toString() {
        return "ChannelPresentationEntity(super=" + super.toString() + ", slogan=" + getSlogan() + ", schedule="
                + getSchedule() + ")";
    }

    /**
     * Object Builder
     */
    public static abstract class ChannelPresentationEntityBuilder<C extends ChannelPresentationEntity, B extends ChannelPresentationEntityBuilder<C, B>> extends PresentationEntityBuilder<C, B> {
        /**
         * These staged values stay null until set, and the ChannelPresentationEntity constructor
         * reads them directly.
         */
        private String slogan;
        private TvChannelSchedule schedule;

        /**
         * Returns self() so the concrete builder type survives chaining alongside the inherited
         * builder methods.
         */
        @JsonProperty
        public B slogan(String slogan){
            this.slogan = slogan;
            return self();
        }
        @JsonProperty
        public B schedule(TvChannelSchedule schedule){
            this.schedule = schedule;
            return self();
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();

        @Override
        public String toString() {
            return "ChannelPresentationEntity.ChannelPresentationEntityBuilder(super=" + super.toString() + ", slogan="
                    + slogan + ", schedule=" + schedule + ")";
        }
    }

    /**
     * This is the only concrete builder for this class, and its private constructor limits
     * creation to builder().
     */
    public static final class ChannelPresentationEntityBuilderImpl
            extends ChannelPresentationEntityBuilder<ChannelPresentationEntity, ChannelPresentationEntityBuilderImpl> {
        private ChannelPresentationEntityBuilderImpl() {}

        @Override
        public ChannelPresentationEntityBuilderImpl self() {
            return this;
        }

        /**
         * Each call creates a new entity, so entities built from one builder share the same
         * schedule reference.
         */
        @Override
        public ChannelPresentationEntity build() {
            return new ChannelPresentationEntity(this);
        }
    }
    
}
