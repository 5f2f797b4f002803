package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/** An audio episode as a presentation: its file, length and kind, as the mobile service's AudioPresentationEntity names them. */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class AudioPresentationEntity extends PresentationEntity {

    @JsonProperty
    private String fileUrl;

    @JsonProperty
    private Long durationMillis;

    @JsonProperty
    private AudioSubTypology subTypology;
}
