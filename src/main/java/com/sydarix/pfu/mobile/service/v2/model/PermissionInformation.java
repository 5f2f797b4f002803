/*
 * Groups one PermissionDetails per client platform (web, two mobile and two TV targets) under the
 * same Lombok, Jackson and validation setup.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import schema.ApiModel;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import exposure.Described;

import exposure.ExposedModel;

@Data
@ExposedModel
@SuperBuilder
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@JsonInclude
@ApiModel
public class PermissionInformation implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * Valid cascades validation into the nested details, so their NotNull and Size rules apply
     * through this object. A null platform entry is itself accepted and not checked further.
     */
    @Described
    @Valid
	@JsonProperty
	private PermissionDetails web;
	
    @Described
    @Valid
	@JsonProperty
	private PermissionDetails mobileIOS;
	
    @Described
    @Valid
	@JsonProperty
	private PermissionDetails mobileAndroid;

    @Described
    @Valid
	@JsonProperty
	private PermissionDetails tvOS;
	
    @Described
    @Valid
	@JsonProperty
	private PermissionDetails tvAndroid;

	
}
