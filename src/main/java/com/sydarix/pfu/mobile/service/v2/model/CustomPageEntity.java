/*
 * Serializable JSON model for a custom-page item that adds a page id, label, image and external
 * URL to the fields it inherits from Entity. When JSON is read through Entity, Jackson picks this
 * class if the "discriminator" property holds "CustomPageEntity". The Lombok super-builder sets
 * inherited and own fields in one chain.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import schema.Described;

@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
@ApiModel
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
public class CustomPageEntity extends Entity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String customPageId;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String label;

  @JsonProperty
  @Valid
  @Described
  @Accessors(chain = true)
  private Image image;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String externalUrl;
}
