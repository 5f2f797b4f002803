/*
 * Models an audio show as a presentation entity with one field of its own, its sub typology, on
 * top of what PresentationEntity holds. Jackson reads and writes it with a "discriminator"
 * property that names the concrete type. Instances come either from the no-argument constructor
 * plus chained setters, or from builder(), whose self-typed builder collects values and passes
 * itself to the builder constructor in build(). equals, hashCode and toString each take the
 * parent's result first and then add subTypology.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import description.Described;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@JsonSubTypes({
	// JSON whose discriminator is "TelraFenRadioSchedulePresentationEntity" is read into
	// AudioShowRadioSchedulePresentationEntity; because visible is true, the discriminator value
	// is also handed to the bean as an ordinary property.
	@JsonSubTypes.Type(name = "TelraFenRadioSchedulePresentationEntity", value = AudioShowRadioSchedulePresentationEntity.class)
})
@ApiModel
@Data
public class AudioShowPresentationEntity extends PresentationEntity {

	/** 
	 * The serialisation id 
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Sub typology of the classification of the audio show<br/> 
	 */
	@JsonProperty
	@Described
	@Valid
	private AudioShowSubTypology subTypology;

	/**
	 * Default constructor
	 */
	public AudioShowPresentationEntity() {
		super();
	}

	
	 /**
	 * Constructor to start from a Builder
	 * 
	 * @param builder the builder to start from
	 */
	public AudioShowPresentationEntity(final AudioShowPresentationEntityBuilder<?,?> builder) {
		
		// The parent constructor copies the inherited fields from the same builder before this
		// class sets its own field.
		super(builder);
		this.subTypology = builder.subTypology;
		
	}

	public AudioShowSubTypology getSubTypology() {
		return subTypology;
	}

	
    /**
    * Setter for subTypology
    *
    * @param subTypology the property to modify
    */
	@JsonProperty
	public AudioShowPresentationEntity setSubTypology(final AudioShowSubTypology subTypology) {

		this.subTypology = subTypology;
		// Returning this lets setter calls be chained, and the annotation lets Jackson use this
		// setter when reading JSON.
		return this;

	}

	@Override
	public boolean canEqual(final Object o) {
		return o instanceof AudioShowPresentationEntity;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AudioShowPresentationEntity)) {
			return false;
		}
		final AudioShowPresentationEntity other = (AudioShowPresentationEntity) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass overrides
		// canEqual to reject plain instances.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited fields are compared first, and subTypology only afterwards; two null values
		// count as equal.
		if (!super.equals(o)) {
			return false;
		}
		final AudioShowSubTypology thisSubTypology = getSubTypology();
		final AudioShowSubTypology otherSubTypology = other.getSubTypology();
		if (thisSubTypology == null ? otherSubTypology != null : !thisSubTypology.equals(otherSubTypology)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		final AudioShowSubTypology subTypology = getSubTypology();
		// A null field adds 43, so a parent hash of 1 with a null subTypology gives 1*59+43 = 102.
		result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AudioShowPresentationEntity(super=" + super.toString() + ", subTypology=" + getSubTypology() + ")";
	}

    /**
     * Extended builder method
     *
     * @return a builder instance
     */
	public static AudioShowPresentationEntityBuilder<?,?> builder() {
		return new AudioShowPresentationEntityBuilderImpl();
	}

	/**
	 * Extended builder.
	 */
	public static abstract class AudioShowPresentationEntityBuilder<C extends AudioShowPresentationEntity, B extends AudioShowPresentationEntityBuilder<C, B>> extends PresentationEntityBuilder<C, B> {

		private AudioShowSubTypology subTypology;
		
	    /**
	    * Sets the value for subTypology
	    *
	    * @param subTypology the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B subTypology(final AudioShowSubTypology subTypology) {
			this.subTypology = subTypology;
			// self() returns the concrete builder type, so chained calls can still reach the
			// methods of subclass builders.
			return self();
		}

		@Override
		public String toString() {
			return "AudioShowPresentationEntity.AudioShowPresentationEntityBuilder(super=" + super.toString()
					+ ", subTypology=" + subTypology + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();

	}



	

    /**
     * Builder implementation class.
     */
    public static final class AudioShowPresentationEntityBuilderImpl extends AudioShowPresentationEntityBuilder<AudioShowPresentationEntity, AudioShowPresentationEntityBuilderImpl> {

	
        /**
         * Default constructor
         */
        private AudioShowPresentationEntityBuilderImpl() {
            super();
        }

        // builder.build()
        @Override
        public AudioShowPresentationEntity build() {
            // Each build() call creates a new entity from the builder's current values, so one
            // builder can produce several instances.
            return new AudioShowPresentationEntity(this);
        }
        
        // self() used to have the type of the builder instance
        @Override
        public AudioShowPresentationEntityBuilderImpl self() {
            return this;
        }

    }


}
