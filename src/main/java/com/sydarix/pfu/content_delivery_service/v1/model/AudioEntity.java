package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * An audio episode: its file, length and kind as the audio presentations name them, its
 * description and image as its show's, and the show it belongs to among its known entities.
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class AudioEntity extends Entity {

    @JsonProperty
    private String description;

    @JsonProperty
    private Image image;

    @JsonProperty
    private String fileUrl;

    @JsonProperty
    private Long durationMillis;

    @JsonProperty
    private AudioSubTypology subTypology;

    @JsonProperty
    private AudioSeasonKnownEntities knownEntities;
}
