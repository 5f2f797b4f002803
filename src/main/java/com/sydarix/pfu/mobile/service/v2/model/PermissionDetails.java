/*
 * Holds the text, image references and links shown for one permission, as a bean that Jackson
 * serialises and Bean Validation checks. Lombok generates getters, chained setters that return the
 * instance, a builder, equality and a no-argument constructor. JsonInclude with its default
 * setting writes null fields out rather than dropping them.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import schema.ApiModel;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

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

@SuperBuilder
@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@ExposedModel
@Data
@NoArgsConstructor
@JsonInclude
@ApiModel
public class PermissionDetails implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
     * Size with min 1 rejects an empty string but lets null through, so this field may be absent
     * but never empty.
     */
    @Described
	@Size(min=1)
	@JsonProperty
    private String headerText;
	
    @Described
	@Size(min=1)
	@JsonProperty
	private String headerImage;
	
    @Described
	@Size(min=1)
	@JsonProperty
	private String lockTitle;

    /**
     * Without constraints, both null and empty strings pass validation here.
     */
    @Described
	@JsonProperty
	private String lockImage;

    /**
     * NotNull combined with Size makes this field required and at least one character long, so
     * null and empty strings both fail.
     */
    @Described
    @NotNull
	@Size(min=1)
	@JsonProperty
	private String lockMessage;
	
    @Described
    @NotNull
	@Size(min=1)
	@JsonProperty
	private String unlockMessage;
	
    @Described
    @NotNull
	@Size(min=1)
	@JsonProperty
	private String unlockLink;
	
    @Described
	@Size(min=1)
	@JsonProperty
	private String helpText;
	
    @Described
    @NotNull
	@Size(min=1)
	@JsonProperty
	private String helpLink;
	
    @Described
    @NotNull
	@Size(min=1)
	@JsonProperty
	private String helpMessage;
	
    @Described
	@Size(min=1)
	@JsonProperty
	private String userStatusText;
	
    @Described
	@Size(min=1)
	@JsonProperty
	private String userStatusMessage;
	
    @Described
	@JsonProperty
	private String userStatusMessageLink;
	
    @Described
	@JsonProperty
	private String multiDeviceWarningMessage;


}
