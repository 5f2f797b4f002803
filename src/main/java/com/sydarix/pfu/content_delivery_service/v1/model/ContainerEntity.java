/*
 * Data model of a content container exchanged as JSON, extending Entity with layout, source and
 * behaviour settings. Lombok generates chained setters, a builder that also accepts inherited
 * fields, and equality and toString that include Entity's state. Jackson writes the type name into
 * a "discriminator" property and keeps that property visible to the bean when reading.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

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
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@ApiModel
@JsonInclude(JsonInclude.Include.ALWAYS)
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, visible = true, include = JsonTypeInfo.As.PROPERTY, property = "discriminator")
public class ContainerEntity extends Entity {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty
	@NotNull
	@Valid
	@Described
	private ContainerEntitySubType subType;
	
	@JsonProperty
	@Described
	private PresentationFormatEnum presentationFormat;

	@JsonProperty
	@NotNull
	@Described
	private Boolean lazyFetch;
	
	@JsonProperty
	@Valid
	@Described
	private MosaicRows mosaicRows;
	
	@JsonProperty
	@Valid
	@Described
	private PresentationEntity linkedContentEntity;
	
	@JsonProperty
	@Valid
	@Described
	private ContainerKnownEntities knownEntities;
	
	@JsonProperty
	@Described
	private Boolean useLinkedContentAsSource;
	
	@JsonProperty
	@Described
	private Boolean isContinuousListeningEnabled;
	
	@JsonProperty
	@Described
	private String description;
	
	@JsonProperty
	@Described
	private Boolean useBackground;

	@JsonProperty
	@Described
	private MainConfigurationTypeEnum mainConfigurationType;

    /**
     * Each wire string equals its constant's name, and getValue writes that string back. fromValue
     * matches case-sensitively, so "STANDARD" maps to STANDARD, while "standard", an unknown
     * string or null yields null rather than an error.
     */
    public enum MainConfigurationTypeEnum {
        
        PROGRESSION("PROGRESSION"),
        RECOMMENDATION("RECOMMENDATION"),
        STANDARD("STANDARD");

        private String value;

        MainConfigurationTypeEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static MainConfigurationTypeEnum fromValue(String text) {
            for (MainConfigurationTypeEnum b : MainConfigurationTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
        
        @JsonValue
        public String getValue() { return value; };

    }

	
}
