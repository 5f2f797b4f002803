/*
 * Jackson model of a container entity that extends Entity. Lombok generates getters, setters that
 * return this for chaining, a builder that also covers inherited fields, and equals, hashCode and
 * toString that include the parent's state. The type name is read and written through a
 * "discriminator" JSON property, and visible=true still passes that property to the deserializer.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import api.ApiModel;

import jakarta.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.DataModel;

import docs.Described;

/**
 * With no argument, JsonInclude uses the default inclusion, so null fields are still written as
 * explicit JSON nulls.
 */
@ApiModel
@DataModel
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude()
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, use=JsonTypeInfo.Id.NAME, 
visible=true, property="discriminator")
public class ContainerEntity extends Entity {
	
	public static enum MainConfigurationTypeEnum {
		PROGRESSION("PROGRESSION"),
		RECOMMENDATION("RECOMMENDATION"),
		STANDARD("STANDARD");
		
		private String value;
		
		private MainConfigurationTypeEnum(String value) {
			this.value = value;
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
		
		@Override
		public String toString() {
			return String.valueOf(value);
		}
		
		@JsonValue
		public String getValue() {
			return this.value;
		}
		
	}

	private static final long serialVersionUID = 1L;
	
	/**
	 * Valid makes bean validation cascade into the nested value. Fields without it, such as the
	 * Boolean flags, are not checked further.
	 */
	@JsonProperty
	@Valid
	@Described
	private ContainerEntitySubType subType;
	
	@JsonProperty
	@Valid
	@Described
	private PresentationFormatEnum presentationFormat;
	
	@JsonProperty
	@Valid
	@Described
	private MosaicRows mosaicRows;
	
	/**
	 * Boxed Booleans can stay null, which means unset rather than false.
	 */
	@JsonProperty
	@Described
	private Boolean lazyFetch;
	
	@JsonProperty
	@Valid
	@Described
	private PresentationEntity linkedContentEntity;
	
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
}
