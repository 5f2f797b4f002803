/*
 * Carries a radio block's description, season number and related known entities on top of the
 * fields inherited from Entity. Lombok generates chained accessors, a builder, and equality that
 * includes superclass fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import annotations.ApiModel;

import jakarta.validation.Valid;

import data.Data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.Described;

import meta.ExposedModel;

@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper=true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@ApiModel
@Data
@ExposedModel
public class RadioBlockEntity extends Entity{
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private String description;

    @JsonProperty
    @Described
    private Integer seasonNumber;

    @JsonProperty
    @Described
    @Valid
    private RadioBlockKnownEntities knownEntities;
}
