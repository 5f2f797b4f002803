/*
 * A serializable, Jackson-mapped genre with an id, a name and a slug, each marked @NotNull so Bean
 * Validation rejects a genre that lacks any of them.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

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
 * Lombok's equality compares all three fields, so two genres with the same id but different slugs
 * are not equal.
 */
@JsonInclude
@ApiModel
@Data
@Getter
@Setter
@EqualsAndHashCode
@ToString
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
public class Genre implements Serializable {
  @java.io.Serial private static final long serialVersionUID = 1L;

  @JsonProperty @NotNull @Described private Long id;

  @JsonProperty @NotNull @Described private String name;

  @JsonProperty @NotNull @Described private String slug;
}
