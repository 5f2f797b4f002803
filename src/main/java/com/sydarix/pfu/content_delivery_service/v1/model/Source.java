/*
 * Serializable JSON model that pairs a required numeric id with a required slug, built through a
 * builder or chained setters.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import datamodel.Data;

import docs.Described;

@ApiModel
@Data
@Getter
@Setter
@EqualsAndHashCode
@ToString
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
@JsonInclude
public class Source implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Described
    private Long id;

    @JsonProperty
    @NotNull
    @Described
    private String slug;
}
