package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * The "ChannelEntity" entity that the discriminator lists name: its source and its logos, as the
 * content-delivery ChannelEntity names them.
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class ChannelEntity extends Entity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private String source;

  @JsonProperty
  private Image logo;

  @JsonProperty
  private Image whiteLogo;
}
