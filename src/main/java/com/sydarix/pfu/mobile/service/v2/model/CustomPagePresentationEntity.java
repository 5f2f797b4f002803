/*
 * JSON model for a custom page on the presentation side, adding only a page id and an external URL
 * to the fields of PresentationEntity.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import schema.Described;

/**
 * The type name goes into the "discriminator" property, and visible = true also passes that
 * property on to deserialization instead of consuming it; equality and toString include inherited
 * fields.
 */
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
public class CustomPagePresentationEntity extends PresentationEntity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String customPageId;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String externalUrl;
}
