/*
 * Models one video season as a plain Entity with a season number, a description and a
 * ContainerEntity of related videos. Instances come from the no-argument constructor with chained
 * setters, or from builder(), whose concrete builder hands itself to the builder-taking
 * constructor. Jackson reads and writes a "discriminator" property to resolve the subtype.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;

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
public class VideoSeasonEntity extends Entity {

	private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private Long seasonNumber;

    @JsonProperty
    @Described
    private String description;

	@Valid
    @JsonProperty
    @Described
    private ContainerEntity relatedVideos;
	
	/**
	 * Concrete builder that creates {@link VideoSeasonEntity} instances.
	 */
	public static final class VideoSeasonEntityBuilderImpl extends VideoSeasonEntityBuilder<VideoSeasonEntity, VideoSeasonEntityBuilderImpl> {
		/**
		 * The constructor is private, so builder() is the only way to create this builder.
		 */
		private VideoSeasonEntityBuilderImpl() {}

		@Override
		public VideoSeasonEntityBuilderImpl self() {
			return this;
		}

		@Override
		public VideoSeasonEntity build() {
			return new VideoSeasonEntity(this);
		}
	}
	
	/**
	 * The parent constructor reads the inherited values from b first, then the three season values
	 * are copied. For example, seasonNumber(2L) on the builder gives an entity whose seasonNumber
	 * is 2.
	 */
	public VideoSeasonEntity(VideoSeasonEntityBuilder<?, ?> b) {
		super(b);
		
		this.seasonNumber = b.seasonNumber;
		this.description = b.description;
		this.relatedVideos = b.relatedVideos;
	}
	
	public static VideoSeasonEntityBuilder<?, ?> builder() {
	    return new VideoSeasonEntityBuilderImpl();
	}

	/**
	 * The self-referencing generics let each setter, including the ones inherited from
	 * Entity.EntityBuilder, return the concrete builder type B.
	 */
	public static abstract class VideoSeasonEntityBuilder<C extends VideoSeasonEntity, B extends VideoSeasonEntityBuilder<C, B>> extends Entity.EntityBuilder<C, B> {

        private Long seasonNumber;
    
        private String description;
    
        private ContainerEntity relatedVideos;

        @JsonProperty
        public B seasonNumber(Long seasonNumber) {
            this.seasonNumber = seasonNumber;
            return self();
        }

        @JsonProperty
        public B description(String description) {
            this.description = description;
            return self();
        }

        @JsonProperty
        public B relatedVideos(ContainerEntity relatedVideos) {
            this.relatedVideos = relatedVideos;
            return self();
        }

		public abstract B self();

		public abstract C build();

		@Override
		public String toString() {
			return "VideoSeasonEntity.VideoSeasonEntityBuilder(super=" + super.toString() + ", seasonNumber=" + this.seasonNumber
					+ ", description=" + this.description + ", relatedVideos=" + this.relatedVideos + ")";
		}
	}

}
