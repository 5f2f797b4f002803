/*
 * Extends PresentationEntity with a feed sub-typology and a feed source, as a Jackson-mapped,
 * Lombok-built model whose equality and string form also cover the parent's fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldoc.Described;

/**
 * Jackson writes the type name into a property called discriminator, and because visible is true
 * it also passes that property on to the object when reading it back.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "discriminator",
    visible = true)
@JsonInclude
@ApiModel
@Data
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
public class FeedPresentationEntity extends PresentationEntity {
  @java.io.Serial private static final long serialVersionUID = 1L;

  /**
   * This field is optional, and a JSON string that matches no constant arrives as null through
   * FeedSubTypology.fromValue.
   */
  @JsonProperty
  @Described
  @Valid
  private FeedSubTypology subTypology;

  /**
   * It has no constraint, so it may be null.
   */
  @JsonProperty
  @Described
  private String feedSource;

}
