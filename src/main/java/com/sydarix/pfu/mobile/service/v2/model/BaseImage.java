package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * An image of the mobile service, given by its URL (menu backgrounds and headers).
 */
@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
public class BaseImage extends EntityObject {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private String url;
}
