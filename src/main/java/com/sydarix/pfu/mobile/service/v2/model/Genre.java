/*
 * Describes a genre by numeric id, name and slug as an EntityObject subtype. It is serialized with
 * a "discriminator" type property and built or edited through the Lombok-generated builder and
 * chainable setters.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.DataModel;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

import described.Described;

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
public class Genre extends EntityObject {

    private static final long serialVersionUID = 1L;

    /**
     * The id is a boxed Long, so a missing id stays null after the no-args constructor instead of
     * defaulting to zero.
     */
    @Described
    @JsonProperty
    Long id;

    @Described
    @JsonProperty
    String name;

    @Described
    @JsonProperty
    String slug;
}
