/*
 * A reference to a source entity that extends EntityObject with an id, name, code, typology and
 * slug. Jackson reads the type name from the "discriminator" property, and with no subtype table
 * on this class, resolution relies on names registered elsewhere or the class's default name.
 * Lombok provides chained accessors, a builder, and equality and text output that include
 * superclass fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modelinfo.ModelInfo;

import fielddoc.Described;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@JsonInclude
@ApiModel
@ModelInfo
@JsonTypeInfo(
		  use = JsonTypeInfo.Id.NAME, 
		  include = JsonTypeInfo.As.PROPERTY, 
		  visible = true, 
		  property = "discriminator"
)
public class SourceReference extends EntityObject {
	
	private static final long serialVersionUID = 1L;
	
	/** 
	 * Identifiant de l'entité
	 */
	@Described
	@JsonProperty
	private Long id;
	
	/**
	 * Le nom de la source
	 */
	@Described
	@JsonProperty
	private String name;
	
	/**
	 * Le code de la source
	 */
	@Described
	@JsonProperty
	private String code;
	
	@Described
	@Valid
	@JsonProperty
	private EntityTypology typology;

	@Described
	@JsonProperty
	private String slug;
	
	/**
	 * Jackson needs this explicit no-argument constructor, since the builder adds only a
	 * builder-based constructor.
	 */
	public SourceReference() {
		super();
	}

}
