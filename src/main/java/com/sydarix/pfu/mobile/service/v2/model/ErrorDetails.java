/*
 * Carries an error as a numeric code and a message. Jackson deserializes it as an EntityObject
 * subtype when the discriminator property reads "ErrorDetails". Both fields are marked NotNull.
 * Because callSuper is set, equals, hashCode and toString also include the inherited
 * discriminator.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.constraints.NotNull;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import schema.Described;

/**
 * Object representing details about an error, contains an error code and a message describing the error
 */
@JsonInclude()
@lombok.Data
@Data
@ApiModel
@SuperBuilder()
@NoArgsConstructor
@Accessors(chain = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ErrorDetails extends EntityObject {

  /**
   * Fixed version id for Java serialization, which this class inherits as Serializable from
   * EntityObject.
   */
  private static final long serialVersionUID = 1L;


  /**
   * Error code
   */
  @NotNull
  @Described
  @JsonProperty()
  private Integer code;

  /**
   * Error message
   */
  @NotNull
  @Described
  @JsonProperty()
  private String message;

}
