/*
 * Carries the feed-specific subtypology and feed source on top of PresentationEntity. It uses the
 * same Jackson discriminator and Lombok setup as FeedEntity, so both types expose these two fields
 * under the same JSON names.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.DataModel;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

import described.Described;

/**
 * EqualsAndHashCode(callSuper = true) makes equality also compare the PresentationEntity fields,
 * not only these two.
 */
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "discriminator",
        visible = true)
@ApiModel
@DataModel
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain=true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@SuperBuilder
@NoArgsConstructor(force = true)
public class FeedPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    @Valid
    @Described
    @JsonProperty
    FeedSubTypology subTypology;

    @Described
    @JsonProperty
    String feedSource;
}
