package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import description.Described;

/**
 * Audio show holding an image, a seasons container and a sub typology. The type name is written to
 * the "discriminator" property, and any field may be null.
 */
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class AudioShowEntity extends Entity {

	/** 
	 * The serialisation id 
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Description<br/> 
	 */
	@JsonProperty
	@Described
	private String description;

	/** 
	 * An Image<br/> 
	 */
	@JsonProperty
	@Described
	@Valid
	private Image image;

	/** 
	 * A Container<br/> 
	 */
	@JsonProperty
	@Described
	@Valid
	private ContainerEntity seasons;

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
	public AudioShowEntity() {
		super();
	}

	
	 /**
	 * Constructor to start from a Builder
	 * 
	 * @param builder the builder to start from
	 */
	public AudioShowEntity(final AudioShowEntityBuilder<?,?> builder) {
		
		// Parent fields are filled from the builder first. The image, seasons and subTypology are
		// assigned by reference, so later changes through the builder's objects show up in the
		// entity.
		super(builder);
		this.description = builder.description;
		this.image = builder.image;
		this.seasons = builder.seasons;
		this.subTypology = builder.subTypology;
		
	}

	public String getDescription() {
		return description;
	}

	public Image getImage() {
		return image;
	}

	public ContainerEntity getSeasons() {
		return seasons;
	}

	public AudioShowSubTypology getSubTypology() {
		return subTypology;
	}

	
    /**
    * Setter for description
    *
    * @param description the property to modify
    */
	@JsonProperty
	public AudioShowEntity setDescription(final String description) {

		this.description = description;
		return this;

	}

	
    /**
    * Setter for image
    *
    * @param image the property to modify
    */
	@JsonProperty
	public AudioShowEntity setImage(final Image image) {

		// Returns this for chaining. Null is accepted and simply clears the image.
		this.image = image;
		return this;

	}

	
    /**
    * Setter for seasons
    *
    * @param seasons the property to modify
    */
	@JsonProperty
	public AudioShowEntity setSeasons(final ContainerEntity seasons) {

		this.seasons = seasons;
		return this;

	}

	
    /**
    * Setter for subTypology
    *
    * @param subTypology the property to modify
    */
	@JsonProperty
	public AudioShowEntity setSubTypology(final AudioShowSubTypology subTypology) {

		this.subTypology = subTypology;
		return this;

	}

	@Override
	public boolean canEqual(final Object o) {
		return o instanceof AudioShowEntity;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AudioShowEntity)) {
			return false;
		}
		final AudioShowEntity other = (AudioShowEntity) o;
		// Asking the other side means a subclass that narrows canEqual is never equal to this type
		// in either direction.
		if (!other.canEqual(this)) {
			return false;
		}
		// The parent's fields decide first, then the show's own.
		if (!super.equals(o)) {
			return false;
		}
		final String thisDescription = getDescription();
		final String otherDescription = other.getDescription();
		if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
			return false;
		}
		final Image thisImage = getImage();
		final Image otherImage = other.getImage();
		if (thisImage == null ? otherImage != null : !thisImage.equals(otherImage)) {
			return false;
		}
		final ContainerEntity thisSeasons = getSeasons();
		final ContainerEntity otherSeasons = other.getSeasons();
		// The seasons container is compared through its own equals, so show equality depends on
		// the full container contents.
		if (thisSeasons == null ? otherSeasons != null : !thisSeasons.equals(otherSeasons)) {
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
		// This must hash the same four fields that equals compares. For example, with a parent
		// hash of 0 and only description null: 0*59+43 = 43 before image is mixed in.
		int result = super.hashCode();
		final String description = getDescription();
		result = result * 59 + (description == null ? 43 : description.hashCode());
		final Image image = getImage();
		result = result * 59 + (image == null ? 43 : image.hashCode());
		final ContainerEntity seasons = getSeasons();
		result = result * 59 + (seasons == null ? 43 : seasons.hashCode());
		final AudioShowSubTypology subTypology = getSubTypology();
		result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Values are read through the getters, and null fields print as "null".
		return "AudioShowEntity(super=" + super.toString() + ", description=" + getDescription() + ", image="
				+ getImage() + ", seasons=" + getSeasons() + ", subTypology=" + getSubTypology() + ")";
	}

    /**
     * Extended builder method
     *
     * @return a builder instance
     */
	public static AudioShowEntityBuilder<?,?> builder() {
		// Returns the concrete builder behind a wildcard type. Chained setters keep their type
		// through self().
		return new AudioShowEntityBuilderImpl();
	}

	/**
	 * Extended builder.
	 */
	public static abstract class AudioShowEntityBuilder<C extends AudioShowEntity, B extends AudioShowEntityBuilder<C, B>> extends EntityBuilder<C, B> {

		private String description;
		private Image image;
		private ContainerEntity seasons;
		private AudioShowSubTypology subTypology;
		
	    /**
	    * Sets the value for description
	    *
	    * @param description the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B description(final String description) {
			// Setting a value again overwrites it; the last value before build() wins.
			this.description = description;
			return self();
		}

	    /**
	    * Sets the value for image
	    *
	    * @param image the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B image(final Image image) {
			this.image = image;
			return self();
		}

	    /**
	    * Sets the value for seasons
	    *
	    * @param seasons the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B seasons(final ContainerEntity seasons) {
			this.seasons = seasons;
			return self();
		}

	    /**
	    * Sets the value for subTypology
	    *
	    * @param subTypology the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B subTypology(final AudioShowSubTypology subTypology) {
			this.subTypology = subTypology;
			return self();
		}

		@Override
		public String toString() {
			return "AudioShowEntity.AudioShowEntityBuilder(super=" + super.toString() + ", description=" + description
					+ ", image=" + image + ", seasons=" + seasons + ", subTypology=" + subTypology + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();

	}



	

    /**
     * Builder implementation class.
     */
    public static final class AudioShowEntityBuilderImpl extends AudioShowEntityBuilder<AudioShowEntity, AudioShowEntityBuilderImpl> {

	
        /**
         * Default constructor
         */
        private AudioShowEntityBuilderImpl() {
            super();
        }

        // builder.build()
        @Override
        public AudioShowEntity build() {
            // The builder is not cleared, so repeated builds share the same field references.
            return new AudioShowEntity(this);
        }
        
        // self() used to have the type of the builder instance
        @Override
        public AudioShowEntityBuilderImpl self() {
            return this;
        }

    }


}
