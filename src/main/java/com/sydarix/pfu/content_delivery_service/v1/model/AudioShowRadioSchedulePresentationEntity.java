/*
 * An audio show presentation that adds a broadcast time window of two instants. Jackson picks this
 * type when the discriminator property carries the name that AudioShowPresentationEntity registers
 * for it.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import apimodel.ApiModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import datamodel.Data;

import org.threeten.bp.Instant;

import description.Described;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * Because callSuper is true, equality, hashCode and toString also take in the inherited fields.
 * Two schedules with the same window but different subTypology values are therefore unequal.
 * Setters return this, so a schedule can be filled in one chained expression.
 */
@JsonInclude
@ApiModel
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@SuperBuilder
@Data
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AudioShowRadioSchedulePresentationEntity extends AudioShowPresentationEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Both bounds are required; validation checks only their presence and Instant's own
     * constraints, not their order.
     */
    @JsonProperty
    @NotNull
    @Valid
    @Described
    private Instant startDate;

    /**
     * A value equal to or before startDate still passes validation.
     */
    @JsonProperty
    @NotNull
    @Valid
    @Described
    private Instant endDate;
}
