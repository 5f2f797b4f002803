package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * The "VideoShowPresentationEntity" presentation that the discriminator lists name; it carries the
 * showcase image, subtypology and external link that the feed mapper reads, as a video parent's
 * presentation does.
 */
@Getter
@SuperBuilder
@NoArgsConstructor
public class VideoShowPresentationEntity extends PresentationEntity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private Image showCaseImage;

  @JsonProperty
  private VideoParentSubTypology subTypology;

  @JsonProperty
  private String externalUrl;
}
