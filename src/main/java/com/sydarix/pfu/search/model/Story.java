package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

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
 * Story
 */
@Data@SuperBuilder@ToString(callSuper = true)
@Getter@Setter@Accessors(chain = true)
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "objectType", use = JsonTypeInfo.Id.NAME, visible = true)
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@ApiModel
public class Story extends Content {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	/** Subtitle */
	@Described
	@JsonProperty
	String subtitle;
	/** Contexts */
	@Singular("qubContexts")@Described
	@JsonProperty
	List<String> qubContexts;
	/** Last update date */
	@Described
	@JsonProperty
	@NotNull@Valid
	Instant lastUpdateDate;
	/** External URL */
	@NotNull
	@Described
	@JsonProperty
	String externalUrl;

	/** Clears the contexts list */
	public Story clearQubContexts() {
		// Puts an empty list in place of the current one (the builder's list cannot change, the
		// no-arg constructor's is null). Returns Story rather than Content, so a chain keeps access
		// to Story's own setters.
		qubContexts = new ArrayList<>();
		return this;
	}
}
