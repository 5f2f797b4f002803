/*
 * Holds an external link for presentation, extending PresentationEntity with a URL and a
 * call-to-action message. Jackson selects it when the discriminator reads
 * "ExternalLinkPresentationEntity". Neither field is required, and because JsonInclude keeps its
 * default, null fields are still emitted in the JSON output.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import schema.Described;

/**
 * An external link with presentation data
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
public class ExternalLinkPresentationEntity extends PresentationEntity {

  /**
   * Version id for Java serialization, which reaches this class through EntityObject.
   */
  private static final long serialVersionUID = 1L;


  /**
   * The link toward external resource
   */
  @Described
  @JsonProperty()
  private String url;

  /**
   * The call-to-action message associated with the link
   */
  @Described
  @JsonProperty()
  private String callToActionMessage;

}
