/*
 * A small serializable id and slug pair with chained accessors and a builder. Unlike the
 * EntityObject models, it carries no type discriminator, so Jackson binds it as this exact class.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apidoc.ApiModel;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modelinfo.ModelInfo;

import fielddoc.Described;

@Data
@Accessors(chain = true)
@SuperBuilder
@JsonInclude
@ApiModel
@ModelInfo
public class Source implements Serializable {

	private static final long serialVersionUID = 1L;

	@Described
	@JsonProperty
	private Long id;

	@Described
	@JsonProperty
	private String slug;

	/**
	 * Jackson needs this no-argument constructor because the builder adds only a builder-based
	 * one.
	 */
	public Source() {
		super();
	}
	
}
