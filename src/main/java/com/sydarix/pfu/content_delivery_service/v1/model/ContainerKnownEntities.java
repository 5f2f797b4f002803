/*
 * Wrapper object, referenced from ContainerEntity.knownEntities, that carries a single context
 * Entity. Lombok supplies chained accessors, equality, a builder and the no-argument constructor
 * that Jackson uses.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import datamarker.Data;

import fielddoc.Described;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Data
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
@SuperBuilder
@ApiModel
@JsonInclude(JsonInclude.Include.ALWAYS)
@NoArgsConstructor
public class ContainerKnownEntities implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty
	@NotNull
	@Valid
	@Described
	private Entity context;

}
