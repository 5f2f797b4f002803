/*
 * Represents a video season as a presentation entity that adds only a season number to
 * PresentationEntity. Instances are created with the no-argument constructor and setters, or with
 * builder(), whose concrete builder passes itself to the builder-taking constructor. Jackson uses
 * the "discriminator" property to resolve the subtype.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import datamodel.Data;

import fielddoc.Described;

@ApiModel
@EqualsAndHashCode(callSuper = true)
@JsonInclude
@ToString(callSuper = true)
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, visible = true, property = "discriminator")
@Data
@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
public class VideoSeasonPresentationEntity extends PresentationEntity {

	private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private Long seasonNumber;
    
	/**
	 * Concrete builder that creates {@link VideoSeasonPresentationEntity} instances.
	 */
	public static final class VideoSeasonPresentationEntityBuilderImpl extends VideoSeasonPresentationEntityBuilder<VideoSeasonPresentationEntity, VideoSeasonPresentationEntityBuilderImpl> {
		/**
		 * The private constructor leaves builder() as the only factory.
		 */
		private VideoSeasonPresentationEntityBuilderImpl() {}

		@Override
		public VideoSeasonPresentationEntityBuilderImpl self() {
			return this;
		}

		@Override
		public VideoSeasonPresentationEntity build() {
			return new VideoSeasonPresentationEntity(this);
		}
	}
	
	/**
	 * super(b) fills the inherited presentation fields from the builder before seasonNumber is
	 * copied. If seasonNumber was never set, the field stays null.
	 */
	public VideoSeasonPresentationEntity(VideoSeasonPresentationEntityBuilder<?, ?> b) {
		super(b);
		
		this.seasonNumber = b.seasonNumber;
	}
	
	public static VideoSeasonPresentationEntityBuilder<?, ?> builder() {
	    return new VideoSeasonPresentationEntityBuilderImpl();
	}

	/**
	 * C fixes the entity type returned by build() and B the builder type returned by setters, so
	 * subclasses of this builder can keep chaining their own type.
	 */
	public static abstract class VideoSeasonPresentationEntityBuilder<C extends VideoSeasonPresentationEntity, B extends VideoSeasonPresentationEntityBuilder<C, B>> extends PresentationEntity.PresentationEntityBuilder<C, B> {

        private Long seasonNumber;

        @JsonProperty
        public B seasonNumber(Long seasonNumber) {
            this.seasonNumber = seasonNumber;
            return self();
        }

		public abstract B self();

		public abstract C build();

		@Override
		public String toString() {
			return "VideoSeasonPresentationEntity.VideoSeasonPresentationEntityBuilder(super=" + super.toString() + ", seasonNumber=" + this.seasonNumber
					+ ")";
		}
	}

}
