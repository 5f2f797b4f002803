package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import description.Described;

/**
 * Season of an audio show. Its type name is carried in the "discriminator" property like the other
 * models, and every field may be null.
 */
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class AudioSeasonEntity extends Entity {

	/** 
	 * The serialisation id 
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Description of the season<br/> 
	 */
	@JsonProperty
	@Described
	private String description;

	/** 
	 * Number of the season inside a show<br/> 
	 */
	@JsonProperty
	@Described
	private Long seasonNumber;

	/** 
	 * Audio show of the season<br/> 
	 */
	@JsonProperty
	@Described
	@Valid
	private AudioShowEntity telraFen;

	/**
	 * Default constructor
	 */
	public AudioSeasonEntity() {
		super();
	}

	
	 /**
	 * Constructor to start from a Builder
	 * 
	 * @param builder the builder to start from
	 */
	public AudioSeasonEntity(final AudioSeasonEntityBuilder<?,?> builder) {
		
		// Parent fields come from the builder first. The show object is assigned by reference, not
		// duplicated.
		super(builder);
		this.description = builder.description;
		this.seasonNumber = builder.seasonNumber;
		this.telraFen = builder.telraFen;
		
	}

	public AudioShowEntity getTelraFen() {
		return telraFen;
	}

	public String getDescription() {
		return description;
	}

	public Long getSeasonNumber() {
		return seasonNumber;
	}

	
    /**
    * Setter for telraFen
    *
    * @param telraFen the property to modify
    */
	@JsonProperty
	public AudioSeasonEntity setTelraFen(final AudioShowEntity telraFen) {

		this.telraFen = telraFen;
		return this;

	}

	
    /**
    * Setter for description
    *
    * @param description the property to modify
    */
	@JsonProperty
	public AudioSeasonEntity setDescription(final String description) {

		this.description = description;
		return this;

	}

	
    /**
    * Setter for seasonNumber
    *
    * @param seasonNumber the property to modify
    */
	@JsonProperty
	public AudioSeasonEntity setSeasonNumber(final Long seasonNumber) {

		this.seasonNumber = seasonNumber;
		return this;

	}

	@Override
	public boolean canEqual(final Object o) {
		return o instanceof AudioSeasonEntity;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AudioSeasonEntity)) {
			return false;
		}
		final AudioSeasonEntity other = (AudioSeasonEntity) o;
		// Delegating to the other object's canEqual keeps equality symmetric with subclasses.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited fields must match before the season fields are looked at.
		if (!super.equals(o)) {
			return false;
		}
		final Long thisSeasonNumber = getSeasonNumber();
		final Long otherSeasonNumber = other.getSeasonNumber();
		if (thisSeasonNumber == null ? otherSeasonNumber != null : !thisSeasonNumber.equals(otherSeasonNumber)) {
			return false;
		}
		final String thisDescription = getDescription();
		final String otherDescription = other.getDescription();
		if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
			return false;
		}
		final AudioShowEntity thisTelraFen = getTelraFen();
		final AudioShowEntity otherTelraFen = other.getTelraFen();
		// This compares the whole AudioShowEntity, including its image and seasons container. Two
		// seasons with the same number and description still differ if their shows differ in any
		// field.
		if (thisTelraFen == null ? otherTelraFen != null : !thisTelraFen.equals(otherTelraFen)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The show's hash is included. Changing the show after this season is placed in a
		// hash-based collection makes the season unfindable there.
		int result = super.hashCode();
		final Long seasonNumber = getSeasonNumber();
		result = result * 59 + (seasonNumber == null ? 43 : seasonNumber.hashCode());
		final String description = getDescription();
		result = result * 59 + (description == null ? 43 : description.hashCode());
		final AudioShowEntity telraFen = getTelraFen();
		result = result * 59 + (telraFen == null ? 43 : telraFen.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AudioSeasonEntity(super=" + super.toString() + ", description=" + getDescription() + ", seasonNumber="
				+ getSeasonNumber() + ", telraFen=" + getTelraFen() + ")";
	}

    /**
     * Extended builder method
     *
     * @return a builder instance
     */
	public static AudioSeasonEntityBuilder<?,?> builder() {
		// The wildcard builder type lets subclasses reuse the chaining methods. Call build() to
		// obtain the entity.
		return new AudioSeasonEntityBuilderImpl();
	}

	/**
	 * Extended builder.
	 */
	public static abstract class AudioSeasonEntityBuilder<C extends AudioSeasonEntity, B extends AudioSeasonEntityBuilder<C, B>> extends EntityBuilder<C, B> {

		private AudioShowEntity telraFen;
		private String description;
		private Long seasonNumber;
		
	    /**
	    * Sets the value for telraFen
	    *
	    * @param telraFen the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B telraFen(final AudioShowEntity telraFen) {
			this.telraFen = telraFen;
			// self() returns the concrete builder type, so the call chain can continue with
			// subclass setters.
			return self();
		}

	    /**
	    * Sets the value for description
	    *
	    * @param description the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B description(final String description) {
			this.description = description;
			return self();
		}

	    /**
	    * Sets the value for seasonNumber
	    *
	    * @param seasonNumber the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B seasonNumber(final Long seasonNumber) {
			this.seasonNumber = seasonNumber;
			return self();
		}

		@Override
		public String toString() {
			return "AudioSeasonEntity.AudioSeasonEntityBuilder(super=" + super.toString() + ", description="
					+ description + ", seasonNumber=" + seasonNumber + ", telraFen=" + telraFen + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();

	}



	

    /**
     * Builder implementation class.
     */
    public static final class AudioSeasonEntityBuilderImpl extends AudioSeasonEntityBuilder<AudioSeasonEntity, AudioSeasonEntityBuilderImpl> {

	
        /**
         * Default constructor
         */
        private AudioSeasonEntityBuilderImpl() {
            super();
        }

        // builder.build()
        @Override
        public AudioSeasonEntity build() {
            // Each call creates a new entity from the builder's current values. The builder keeps
            // them for further calls.
            return new AudioSeasonEntity(this);
        }
        
        // self() used to have the type of the builder instance
        @Override
        public AudioSeasonEntityBuilderImpl self() {
            return this;
        }

    }


}
