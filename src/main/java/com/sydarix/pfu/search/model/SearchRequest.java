/*
 * A serializable search request holding a free-text query, a result limit and three filter lists
 * of typology, sub typology and owner values. Lombok generates getters, chained setters and a
 * builder whose singular methods add one filter entry at a time. Jackson maps each field to a JSON
 * property, and @Valid carries validation into the list elements.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import java.io.Serializable;
import java.util.List;

import datamodel.Data;

import description.Described;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * Search request
 */
@JsonInclude
@EqualsAndHashCode
@Data@SuperBuilder@ToString
@Getter@Setter@Accessors(chain = true)
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@ApiModel
public class SearchRequest implements Serializable {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** Query */
	@Described
	@JsonProperty
	String query;
	/** Typology */
	@Singular("typology")@Described
	@JsonProperty
	@Valid
    List<Typology> typology;
	/** Sub typology */
	@Singular("subTypology")@Described
	@JsonProperty
	@Valid
    List<SubTypology> subTypology;
	/** Owner */
	@Singular("owner")@Described
	@JsonProperty
	@Valid
    List<Owner> owner;
	/** Limit */
	@Described
	@JsonProperty
	Integer limit;

	/** Clears the typology list */
	public SearchRequest clearTypology() {
		// Empties the existing list object in place, so a reference taken earlier through the
		// getter sees the empty list as well.
		typology.clear();
		// Returning this lets the clear step sit inside a setter chain.
		return this;
	}

	/** Clears the sub typology list */
	public SearchRequest clearSubTypology() {
		subTypology.clear();
		return this;
	}

	/** Clears the owner list */
	public SearchRequest clearOwner() {
		owner.clear();
		return this;
	}
}
