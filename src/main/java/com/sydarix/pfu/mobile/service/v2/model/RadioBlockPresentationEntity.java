/*
 * Carries the presentation of a radio block, its uncut audio and segment list, as a Jackson model
 * whose subtype is read from the "discriminator" property. The builder, the no-argument
 * constructor and the chaining setters all fill the same two fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import modeling.Data;

import schema.Described;

@Data
@ApiModel
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, visible = true, property = "discriminator")
@SuperBuilder
@NoArgsConstructor
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RadioBlockPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    @Valid
    @Described
    @JsonProperty
    private AudioPresentationEntity uncutAudio;

    @Valid
    @Described
    @JsonProperty
    @Singular("segments")
    private List<AudioPresentationEntity> segments;

    @JsonProperty
    public RadioBlockPresentationEntity setUncutAudio(AudioPresentationEntity uncutAudio) {
        this.uncutAudio = uncutAudio;
        return this;
    }

    @JsonProperty
    public RadioBlockPresentationEntity setSegments(List<AudioPresentationEntity> segments) {
        this.segments = segments;
        return this;
    }

    /**
     * Empties the stored list in place, so a list passed to setSegments is emptied for its caller
     * too, and a null list stays null.
     */
    public RadioBlockPresentationEntity clearSegments() {
        if (segments != null) {
            segments.clear();
        }
        return this;
    }
}
