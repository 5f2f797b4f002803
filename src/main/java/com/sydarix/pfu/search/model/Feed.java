/*
 * Feed content with no fields of its own, giving "Feed" its own class under the objectType
 * mapping; equality and toString also take in the Content fields.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@ApiModel
@Data
@ToString(callSuper = true)
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		property = "objectType",
		visible = true
)
@JsonInclude(JsonInclude.Include.ALWAYS)
public class Feed extends Content {

	private static final long serialVersionUID = 1L;
}
