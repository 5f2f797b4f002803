package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import description.Described;

/**
 * Audio variant of a presentation. The type name travels in the "discriminator" JSON property, and
 * visible = true keeps that property readable as ordinary data when deserialising. No field here
 * is required, so any of them may stay null.
 */
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class AudioPresentationEntity extends PresentationEntity {

	/** 
	 * The serialisation id 
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Url of the audio file<br/> 
	 */
	@JsonProperty
	@Described
	private String fileUrl;

	/** 
	 * Duration<br/> 
	 */
	@JsonProperty
	@Described
	private Long durationMillis;

	/** 
	 * Embedded url to be used to embed the audio<br/> 
	 */
	@JsonProperty
	@Described
	private String embeddedUrl;

	/** 
	 * Sub typology of the classification of the audio<br/> 
	 */
	@JsonProperty
	@Described
	@Valid
	private AudioSubTypology subTypology;

	/**
	 * Default constructor
	 */
	public AudioPresentationEntity() {
		super();
	}

	
	 /**
	 * Constructor to start from a Builder
	 * 
	 * @param builder the builder to start from
	 */
	public AudioPresentationEntity(final AudioPresentationEntityBuilder<?,?> builder) {
		
		// Parent fields are filled from the same builder first. The four fields below are assigned
		// by reference, so a mutable value such as subTypology is shared between the builder and
		// the entity.
		super(builder);
		this.fileUrl = builder.fileUrl;
		this.durationMillis = builder.durationMillis;
		this.embeddedUrl = builder.embeddedUrl;
		this.subTypology = builder.subTypology;
		
	}

	public Long getDurationMillis() {
		return durationMillis;
	}

	public String getEmbeddedUrl() {
		return embeddedUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public AudioSubTypology getSubTypology() {
		return subTypology;
	}

	
    /**
    * Setter for durationMillis
    *
    * @param durationMillis the property to modify
    */
	@JsonProperty
	public AudioPresentationEntity setDurationMillis(final Long durationMillis) {

		// Returns this so setters can be chained. No check is applied, and passing null clears the
		// value.
		this.durationMillis = durationMillis;
		return this;

	}

	
    /**
    * Setter for embeddedUrl
    *
    * @param embeddedUrl the property to modify
    */
	@JsonProperty
	public AudioPresentationEntity setEmbeddedUrl(final String embeddedUrl) {

		this.embeddedUrl = embeddedUrl;
		return this;

	}

	
    /**
    * Setter for fileUrl
    *
    * @param fileUrl the property to modify
    */
	@JsonProperty
	public AudioPresentationEntity setFileUrl(final String fileUrl) {

		this.fileUrl = fileUrl;
		return this;

	}

	
    /**
    * Setter for subTypology
    *
    * @param subTypology the property to modify
    */
	@JsonProperty
	public AudioPresentationEntity setSubTypology(final AudioSubTypology subTypology) {

		this.subTypology = subTypology;
		return this;

	}

	@Override
	public boolean canEqual(final Object o) {
		// A subclass that adds fields must override this. Otherwise one of its instances could
		// equal a plain AudioPresentationEntity in one direction only.
		return o instanceof AudioPresentationEntity;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AudioPresentationEntity)) {
			return false;
		}
		final AudioPresentationEntity other = (AudioPresentationEntity) o;
		// Asking the other object keeps equals symmetric. A subclass whose canEqual rejects this
		// type makes the comparison false from both sides.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited fields are compared by the parent before the audio-specific ones.
		if (!super.equals(o)) {
			return false;
		}
		final Long thisDurationMillis = getDurationMillis();
		final Long otherDurationMillis = other.getDurationMillis();
		// Null is equal only to null. The same pattern repeats for each field below.
		if (thisDurationMillis == null ? otherDurationMillis != null : !thisDurationMillis.equals(otherDurationMillis)) {
			return false;
		}
		final String thisFileUrl = getFileUrl();
		final String otherFileUrl = other.getFileUrl();
		if (thisFileUrl == null ? otherFileUrl != null : !thisFileUrl.equals(otherFileUrl)) {
			return false;
		}
		final String thisEmbeddedUrl = getEmbeddedUrl();
		final String otherEmbeddedUrl = other.getEmbeddedUrl();
		if (thisEmbeddedUrl == null ? otherEmbeddedUrl != null : !thisEmbeddedUrl.equals(otherEmbeddedUrl)) {
			return false;
		}
		final AudioSubTypology thisSubTypology = getSubTypology();
		final AudioSubTypology otherSubTypology = other.getSubTypology();
		if (thisSubTypology == null ? otherSubTypology != null : !thisSubTypology.equals(otherSubTypology)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This must use exactly the fields compared in equals, so that equal objects hash alike.
		// For example, with a parent hash of 1 and all four fields null: 1*59+43=102, then 6061,
		// then 357642, then 21100921. Larger values wrap around silently in int arithmetic.
		int result = super.hashCode();
		final Long durationMillis = getDurationMillis();
		result = result * 59 + (durationMillis == null ? 43 : durationMillis.hashCode());
		final String fileUrl = getFileUrl();
		result = result * 59 + (fileUrl == null ? 43 : fileUrl.hashCode());
		final String embeddedUrl = getEmbeddedUrl();
		result = result * 59 + (embeddedUrl == null ? 43 : embeddedUrl.hashCode());
		final AudioSubTypology subTypology = getSubTypology();
		result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AudioPresentationEntity(super=" + super.toString() + ", fileUrl=" + getFileUrl() + ", durationMillis="
				+ getDurationMillis() + ", embeddedUrl=" + getEmbeddedUrl() + ", subTypology=" + getSubTypology() + ")";
	}

    /**
     * Extended builder method
     *
     * @return a builder instance
     */
	public static AudioPresentationEntityBuilder<?,?> builder() {
		// The wildcard return type hides the implementation class. Chained calls still return the
		// concrete builder type through self().
		return new AudioPresentationEntityBuilderImpl();
	}

	/**
	 * Extended builder.
	 */
	public static abstract class AudioPresentationEntityBuilder<C extends AudioPresentationEntity, B extends AudioPresentationEntityBuilder<C, B>> extends PresentationEntityBuilder<C, B> {

		/**
		 * Unset values stay null and are passed straight into the entity by build().
		 */
		private Long durationMillis;
		private String embeddedUrl;
		private String fileUrl;
		private AudioSubTypology subTypology;
		
	    /**
	    * Sets the value for durationMillis
	    *
	    * @param durationMillis the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B durationMillis(final Long durationMillis) {
			this.durationMillis = durationMillis;
			// Returning self() rather than this keeps the concrete builder type, so setters
			// declared further down the hierarchy stay reachable after this call.
			return self();
		}

	    /**
	    * Sets the value for embeddedUrl
	    *
	    * @param embeddedUrl the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B embeddedUrl(final String embeddedUrl) {
			this.embeddedUrl = embeddedUrl;
			return self();
		}

	    /**
	    * Sets the value for fileUrl
	    *
	    * @param fileUrl the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B fileUrl(final String fileUrl) {
			this.fileUrl = fileUrl;
			return self();
		}

	    /**
	    * Sets the value for subTypology
	    *
	    * @param subTypology the property to modify
	    * @return this builder instance
	    */
		@com.fasterxml.jackson.annotation.JsonProperty
		public B subTypology(final AudioSubTypology subTypology) {
			this.subTypology = subTypology;
			return self();
		}

		@Override
		public String toString() {
			return "AudioPresentationEntity.AudioPresentationEntityBuilder(super=" + super.toString() + ", fileUrl="
					+ fileUrl + ", durationMillis=" + durationMillis + ", embeddedUrl=" + embeddedUrl + ", subTypology="
					+ subTypology + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();

	}



	

    /**
     * Builder implementation class.
     */
    public static final class AudioPresentationEntityBuilderImpl extends AudioPresentationEntityBuilder<AudioPresentationEntity, AudioPresentationEntityBuilderImpl> {

	
        /**
         * Default constructor
         */
        private AudioPresentationEntityBuilderImpl() {
            super();
        }

        // builder.build()
        @Override
        public AudioPresentationEntity build() {
            // Building does not reset the builder. A second call produces another entity that
            // shares the same field references.
            return new AudioPresentationEntity(this);
        }
        
        // self() used to have the type of the builder instance
        @Override
        public AudioPresentationEntityBuilderImpl self() {
            return this;
        }

    }


}
