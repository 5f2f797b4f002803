package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * The "Advertisement" object that the discriminator lists name: its ad sizes and context, as the
 * content-delivery Advertisement names them.
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class Advertisement extends EntityObject {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private List<String> mobileSizes;

  @JsonProperty
  private List<String> tabletSizes;

  @JsonProperty
  private Map<String, String> context;
}
