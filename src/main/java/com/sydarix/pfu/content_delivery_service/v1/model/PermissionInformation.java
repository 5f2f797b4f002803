/*
 * Groups one PermissionDetails per platform field into a single JSON model, with the same Lombok
 * accessors, chained setters and builder.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import api.ApiModel;

import jakarta.validation.Valid;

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
public class PermissionInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	@Described
	@JsonProperty
	@Valid
	private PermissionDetails web;

	@Described
	@JsonProperty
	@Valid
	private PermissionDetails mobileIOS;

	@Described
	@JsonProperty
	@Valid
	private PermissionDetails mobileAndroid;

	@Described
	@JsonProperty
	@Valid
	private PermissionDetails tvOS;

	@Described
	@JsonProperty
	@Valid
	private PermissionDetails tvAndroid;

}
