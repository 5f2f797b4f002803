/*
 * Holds the one entity an audio show points to, its seasons container, under the JSON property
 * seasons. Setters chain by returning this, and equality covers seasons.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import apimodel.ApiModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import datamodel.Data;

import description.Described;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@JsonInclude
@ApiModel
@Data
@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class AudioShowKnownEntities implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Valid
    @Described
    private ContainerEntity seasons;

}
