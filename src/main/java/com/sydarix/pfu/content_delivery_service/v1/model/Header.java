/*
 * A page header model holding an optional style and a list of menu items, mapped by Jackson and
 * built with Lombok. The builder's singular menuItems method adds one item per call.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldoc.Described;
import modeldoc.ExposedModel;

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
@ExposedModel
public class Header implements Serializable {
  @java.io.Serial private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  @Valid
  private HeaderStyle style;

  @JsonProperty
  @NotNull
  @Described
  @Valid
  @Singular("menuItems")
  private List<@Valid MenuItem> menuItems = new ArrayList<>();

  /**
   * Empties the existing list in place rather than replacing it, so a list already obtained from
   * getMenuItems is emptied too; it returns this to chain like the fluent setters.
   */
  public Header clearMenuItems() {
    menuItems.clear();
    return this;
  }
}
