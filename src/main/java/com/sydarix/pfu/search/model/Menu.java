/*
 * Menu content that adds activation and modification times to the base Content fields. Both use
 * the threeten backport Instant.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import org.threeten.bp.Instant;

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
public class Menu extends Content {

	private static final long serialVersionUID = 1L;

	@JsonProperty
	@Described
	@Valid
	private Instant activationDate;

	@JsonProperty
	@Described
	@Valid
	private Instant modificationDate;
}
