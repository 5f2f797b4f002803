/*
 * Serializable pair of an id and a media type, exposed as a JSON model. Unlike Entity it carries
 * no type discriminator and extends no model class, so equality, hashing and toString use only
 * these two fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import schema.Described;
import schema.ExposedModel;

@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
@ApiModel
@Data
@EqualsAndHashCode
@ToString
@JsonInclude
@ExposedModel
public class EntityEntry implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String id;

  /**
   * Holds a constant of the shared MediaTypeEnum, so accepted values come from that enum.
   */
  @JsonProperty
  @Valid
  @Described
  @Accessors(chain = true)
  private MediaTypeEnum mediaType;
}
