package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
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
 * Search results
 */
@JsonInclude
@EqualsAndHashCode
@Data@SuperBuilder@ToString
@Getter@Setter@Accessors(chain = true)
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@ApiModel
public class SearchResults implements Serializable {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	/** Results */
	@NotNull@Valid
    @Singular("results")@Described
	@JsonProperty
	List<Content> results = new ArrayList<>(); 

	/** Clears the results list */
	public SearchResults clearResults() {
		// Puts an empty list in place of the current one (the builder's list cannot change).
		// Returns this so the call chains with the fluent setters.
		results = new ArrayList<>();
		return this;
	}
}
