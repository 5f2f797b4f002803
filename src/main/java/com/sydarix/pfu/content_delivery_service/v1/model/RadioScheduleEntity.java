/*
 * Radio schedule entity that adds one required reference to its known entities on top of the
 * fields of its parent entity. Jackson picks the concrete type from a "discriminator" property,
 * which the bean also receives. The builder only collects that reference, and build() passes it to
 * a constructor that first hands the builder to the parent. equals, hashCode and toString add this
 * field to the parent's results.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import datamodel.Data;

import describe.Described;

@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@ApiModel
@Data
public class RadioScheduleEntity extends com.sydarix.pfu.content_delivery_service.v1.model.Entity {
    private static final long serialVersionUID = 1L;
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private com.sydarix.pfu.content_delivery_service.v1.model.RadioScheduleKnownEntities knownEntities;

    public RadioScheduleEntity() {}

    public static RadioScheduleEntityBuilder<?, ?> builder() {
        return new RadioScheduleEntityBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof RadioScheduleEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RadioScheduleEntity)) {
            return false;
        }
        RadioScheduleEntity entity = (RadioScheduleEntity) o;
        // Asking the other object keeps equality symmetric when a subclass narrows canEqual.
        if (!entity.canEqual(this)) {
            return false;
        }
        // The parent's fields must match before the known entities are compared.
        if (!super.equals(o)) {
            return false;
        }
        RadioScheduleKnownEntities knownEntities = getKnownEntities();
        RadioScheduleKnownEntities otherKnownEntities = entity.getKnownEntities();
        if (knownEntities == null ? otherKnownEntities != null : !knownEntities.equals(otherKnownEntities)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The parent hash h is carried into the result, e.g. h*59+43 when knownEntities is null.
        int hashCode = super.hashCode();
        RadioScheduleKnownEntities knownEntities = getKnownEntities();
        return hashCode * 59 + (knownEntities == null ? 43 : knownEntities.hashCode());
    }

    @Override
    public String toString() {
        return "RadioScheduleEntity(super=" + super.toString() + ", knownEntities=" + getKnownEntities() + ")";
    }

    public RadioScheduleEntity(RadioScheduleEntityBuilder<?, ?> builder) {
        super(builder);
        // Keeps the builder's reference as is, so the built entity and anyone holding that
        // known-entities object share it.
        knownEntities = builder.knownEntities;
    }

    public RadioScheduleKnownEntities getKnownEntities() {
        return knownEntities;
    }

    @JsonProperty
    public RadioScheduleEntity setKnownEntities(RadioScheduleKnownEntities knownEntities) {
        this.knownEntities = knownEntities;
        return this;
    }

    public abstract static class RadioScheduleEntityBuilder<C extends RadioScheduleEntity, B extends RadioScheduleEntityBuilder<C, B>>
            extends Entity.EntityBuilder<C, B> {
        private RadioScheduleKnownEntities knownEntities;

        @JsonProperty
        public B knownEntities(RadioScheduleKnownEntities knownEntities) {
            this.knownEntities = knownEntities;
            return self();
        }

        @Override
        public String toString() {
            return "RadioScheduleEntity.RadioScheduleEntityBuilder(super=" + super.toString() + ", knownEntities="
                    + knownEntities + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    public static final class RadioScheduleEntityBuilderImpl
            extends RadioScheduleEntityBuilder<RadioScheduleEntity, RadioScheduleEntityBuilderImpl> {
        /**
         * Private, so the builder is obtained through builder().
         */
        private RadioScheduleEntityBuilderImpl() {}

        @Override
        public RadioScheduleEntityBuilderImpl self() {
            return this;
        }

        @Override
        public RadioScheduleEntity build() {
            // Each call makes a new entity, but all of them share the same known-entities
            // reference.
            return new RadioScheduleEntity(this);
        }
    }
}
