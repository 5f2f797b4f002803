/*
 * Custom page content that adds a required description and an optional external link to the base
 * Content fields. It is read and written with the same objectType-based typing as Content.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.constraints.NotNull;

import datamodel.Data;

import described.Described;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@ApiModel
@Data
@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		property = "objectType",
		visible = true
)
@JsonInclude(JsonInclude.Include.ALWAYS)
public class CustomPage extends Content {
	private static final long serialVersionUID = 1L;
    
    @JsonProperty
    @Described
    @NotNull
    private String description;

    @JsonProperty
    @Described
    private String externalUrl;
}
