/*
 * Holds a radio block for JSON exchange: one telraFen show, one uncut audio presentation and an
 * ordered list of segment presentations, each checked by cascaded bean validation. Instances come
 * from the Lombok builder, from the no-argument constructor with chaining setters, or from
 * Jackson, which picks the subtype from the "discriminator" property.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import modeling.Data;

import schema.Described;
import schema.ExposedModel;

@ExposedModel
@Data
@ApiModel
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, visible = true, property = "discriminator")
@SuperBuilder
@NoArgsConstructor
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RadioBlockEntity extends Entity {

    private static final long serialVersionUID = 1L;

    @Valid
    @Described
    @JsonProperty
    private AudioShowEntity telraFen;

    @Valid
    @Described
    @JsonProperty
    private AudioPresentationEntity uncutAudio;

    /**
     * With the builder, elements are added one at a time, while the setter below stores the
     * caller's list as it is, without a copy.
     */
    @Valid
    @Described
    @JsonProperty
    @Singular("segments")
    private List<AudioPresentationEntity> segments;

    /**
     * Each setter returns this so that calls can be chained after the no-argument constructor.
     */
    @JsonProperty
    public RadioBlockEntity setTelraFen(AudioShowEntity telraFen) {
        this.telraFen = telraFen;
        return this;
    }

    @JsonProperty
    public RadioBlockEntity setUncutAudio(AudioPresentationEntity uncutAudio) {
        this.uncutAudio = uncutAudio;
        return this;
    }

    @JsonProperty
    public RadioBlockEntity setSegments(List<AudioPresentationEntity> segments) {
        this.segments = segments;
        return this;
    }

    /**
     * Puts an empty list in place of the stored one, which the builder makes unmodifiable. A null
     * list stays null.
     */
    public RadioBlockEntity clearSegments() {
        // A fresh list leaves any list a caller still holds untouched, and it can take new
        // elements.
        if (segments != null) {
            segments = new ArrayList<>();
        }
        return this;
    }

}
