/*
 * Carries the strings of one permission message as a JSON model, with Lombok accessors, setters
 * that return this for chaining, and a builder. Its constraints take effect only when a Bean
 * Validation validator runs, and the bare @JsonInclude writes null fields too.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import api.ApiModel;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.Model;

import exposure.Described;

import exposure.ExposedModel;

@SuperBuilder
@Data
@Accessors(chain = true)
@NoArgsConstructor
@Model
@ApiModel
@ExposedModel
@JsonInclude
public class PermissionDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String headerText;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String headerImage;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String lockTitle;

	/**
	 * No constraint here, so both null and "" are accepted.
	 */
	@Described
	@JsonProperty
	private String lockImage;

	@Described
	@JsonProperty
	@NotNull
	@Size(min = 1)
	private String lockMessage;

	@Described
	@JsonProperty
	@NotNull
	@Size(min = 1)
	private String unlockMessage;

	@Described
	@JsonProperty
	@NotNull
	@Size(min = 1)
	private String unlockLink;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String helpText;

	@Described
	@JsonProperty
	@NotNull
	@Size(min = 1)
	private String helpLink;

	@Described
	@JsonProperty
	@NotNull
	@Size(min = 1)
	private String helpMessage;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String userStatusText;

	@Described
	@JsonProperty
	@Size(min = 1)
	private String userStatusMessage;

	/**
	 * Unconstrained, like lockImage.
	 */
	@Described
	@JsonProperty
	private String userStatusMessageLink;

	@Described
	@JsonProperty
	private String multiDeviceWarningMessage;

}
