/*
 * Holds a feed's header, image, subtypology, regional flag and source list as an Entity subtype.
 * Jackson writes it with a "discriminator" type name, and Lombok gives it chainable setters and an
 * inherited builder.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import java.util.List;

import datamodel.DataModel;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

import described.Described;

/**
 * A bare JsonInclude writes every property, nulls included, and visible = true keeps the
 * discriminator readable as a normal property when parsing.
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
public class FeedEntity extends Entity {

    private static final long serialVersionUID = 1L;

    @Described
    @JsonProperty
    String headerTitle;

    @Described
    @JsonProperty
    String feedSource;

    @Valid
    @Described
    @JsonProperty
    Image image;

    @Valid
    @Described
    @JsonProperty
    FeedSubTypology subTypology;

    @Valid
    @Described
    @JsonProperty
    Header header;

    @Described
    @JsonProperty
    Boolean regionalized;

    /**
     * Singular gives the builder one-at-a-time and bulk adders, and Valid cascades bean validation
     * to each Source element.
     */
    @Valid
    @Described
    @JsonProperty
    @Singular
    List<Source> sources;

    @Described
    @JsonProperty
    Boolean hasStickyStory;

    /**
     * Empties the list in place, so it needs a non-null, modifiable list; it returns this so calls
     * chain.
     */
    public FeedEntity clearSources() {
        sources.clear();
        return this;
    }
}
