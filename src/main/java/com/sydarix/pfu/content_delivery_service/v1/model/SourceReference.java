/*
 * Serializable JSON model for a source reference. Id, name, code, typology, slug and owner are
 * required, and the sub-typology is optional.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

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
public class SourceReference implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Described
    private Long id;

    @JsonProperty
    @NotNull
    @Described
    private String name;

    @JsonProperty
    @NotNull
    @Described
    private String code;

    @Valid
    @JsonProperty
    @NotNull
    @Described
    private EntityTypology typology;

    @JsonProperty
    @NotNull
    @Described
    private String slug;

    @JsonProperty
    @Valid
    @Described
    private SourceReferenceSubTypology subTypology;

    /**
     * Owner is both required and validated in depth, the same as typology.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private ContentOwner owner;
}
