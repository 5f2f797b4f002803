/*
 * Models an external link as an Entity subtype with a description, a target URL and an image.
 * Jackson selects it when the discriminator reads "ExternalLinkEntity".
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import schema.Described;

/**
 * An external link, with metadata
 */
@JsonInclude()
@lombok.Data
@Data
@ApiModel
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder()
@NoArgsConstructor
@Accessors(chain = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
public class ExternalLinkEntity extends Entity {

  private static final long serialVersionUID = 1L;


  /**
   * Optional text; no constraint applies here, and the default class-level JsonInclude still
   * writes a null value as null.
   */
  @Described
  @JsonProperty()
  private String description;

  /**
   * The link toward external resource
   */
  @Described
  @JsonProperty()
  private String url;

  /**
   * Valid cascades bean validation into the nested Image, so its own constraints are checked along
   * with this entity.
   */
  @Valid
  @Described
  @JsonProperty()
  private Image image;

}
