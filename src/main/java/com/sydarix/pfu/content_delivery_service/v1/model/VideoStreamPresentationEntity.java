/*
 * Presentation-side subtype for a video stream that adds a required channelSource string and an
 * optional showcase image to the inherited presentation fields. As with the matching entity class,
 * its subtype name travels in a visible "discriminator" JSON property. Null fields are still
 * serialized, and equality and toString include superclass state.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import modelinfo.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import fieldinfo.Described;

@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@Data
@ApiModel

@SuperBuilder
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@JsonInclude
public class VideoStreamPresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Described
    private String channelSource;

    @JsonProperty
    @Valid
    @Described
    private Image showCaseImage;
}
