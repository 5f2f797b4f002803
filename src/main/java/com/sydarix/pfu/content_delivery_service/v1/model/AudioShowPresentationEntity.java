/*
 * Represents an audio-show presentation as a validated JSON data object that adds a required
 * sub-typology to PresentationEntity. Jackson uses the "discriminator" property to choose between
 * this class and its radio-schedule subtype, and Lombok builds the builder, chained setters and
 * equality over inherited fields too.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import apimodel.ApiModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import datamodel.Data;

import description.Described;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@JsonInclude
@ApiModel
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@JsonSubTypes({
        // A payload whose discriminator equals this name is deserialized as the radio-schedule
        // subtype instead of this class.
        @JsonSubTypes.Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity")
})
@SuperBuilder
@Data
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AudioShowPresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1L;

    // A null value fails validation, and @Valid also checks the sub-typology's own constraints.
    @JsonProperty
    @NotNull
    @Valid
    @Described
    private AudioShowSubTypology subTypology;


}
