package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * A full video: its episode, length, kind and links as the video presentation names them, its
 * channel, its show or other parent, the video that follows it, its ad context (vamContext, as
 * the video stream's), its long description and its thumbnail.
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class VideoEntity extends Entity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private String episodeNumber;

  @JsonProperty
  private Long durationMillis;

  @JsonProperty
  private ChannelEntity channel;

  @JsonProperty
  private String parentalRating;

  @JsonProperty
  private VideoShowEntity videoShow;

  @JsonProperty
  private VideoParentEntity videoParent;

  @JsonProperty
  private String referenceId;

  @JsonProperty
  private VideoSubTypology subTypology;

  @JsonProperty
  private VideoPresentationEntity nextVideo;

  @JsonProperty
  private Map<String, String> vamContext;

  @JsonProperty
  private String genre;

  @JsonProperty
  private String externalUrl;

  @JsonProperty
  private String longDescription;

  @JsonProperty
  private Image thumbnailImage;
}
