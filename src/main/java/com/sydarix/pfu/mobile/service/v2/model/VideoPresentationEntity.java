/*
 * Represents a video item as a presentation entity for JSON exchange, adding playback, series,
 * link and genre details to what PresentationEntity holds. An instance can be made with the
 * no-argument constructor and chained setters, or through builder(). The concrete builder collects
 * values and passes itself to the builder-taking constructor. That constructor first lets the
 * parent read the inherited builder state, then copies the video values. Jackson writes and reads
 * a "discriminator" property to resolve the subtype by name.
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
public class VideoPresentationEntity extends PresentationEntity {

	private static final long serialVersionUID = 1L;

	@Valid
	@JsonProperty
	@Described
	private VideoSubTypology subTypology;

	@JsonProperty
	@Described
	private Long durationMillis;

	@JsonProperty
	@Described
	private String channelSource;

	@JsonProperty
	@Described
	private String referenceId;

	@JsonProperty
	@Described
	private Integer seasonNumber;

	@JsonProperty
	@Described
	private Integer episodeNumber;

	@JsonProperty
	@Described
	private String url;

	@JsonProperty
	@Described
	private String externalUrl;

	@JsonProperty
	@Described
	private String genre;

	@JsonProperty
	@Described
	private Double progress;
	
	/**
	 * Concrete builder that creates {@link VideoPresentationEntity} instances.
	 */
	public static final class VideoPresentationEntityBuilderImpl extends VideoPresentationEntityBuilder<VideoPresentationEntity, VideoPresentationEntityBuilderImpl> {
		/**
		 * The constructor is private, so the only way to get this builder is through builder().
		 */
		private VideoPresentationEntityBuilderImpl() {}

		@Override
		public VideoPresentationEntityBuilderImpl self() {
			return this;
		}

		@Override
		public VideoPresentationEntity build() {
			return new VideoPresentationEntity(this);
		}
	}
	
	/**
	 * super(b) has to come first in Java, and it fills the inherited fields from the same builder.
	 * For example, builder().url("a").build() goes through Impl.build() into this constructor and
	 * ends with url equal to "a".
	 */
	public VideoPresentationEntity(VideoPresentationEntityBuilder<?, ?> b) {
		super(b);
		
		this.subTypology = b.subTypology;
		this.durationMillis = b.durationMillis;
		this.channelSource = b.channelSource;
		this.referenceId = b.referenceId;
		this.seasonNumber = b.seasonNumber;
		this.episodeNumber = b.episodeNumber;
		this.url = b.url;
		this.externalUrl = b.externalUrl;
		this.genre = b.genre;
	}
	
	/**
	 * The declared return type is the wildcard abstract builder, so callers can chain setters
	 * without naming the concrete class.
	 */
	public static VideoPresentationEntityBuilder<?, ?> builder() {
	    return new VideoPresentationEntityBuilderImpl();
	}

	/**
	 * C is the entity type that build() yields and B is the builder type the setters return. A
	 * subclass builder can extend this one and keep chaining its own type.
	 */
	public static abstract class VideoPresentationEntityBuilder<C extends VideoPresentationEntity, B extends VideoPresentationEntityBuilder<C, B>> extends PresentationEntity.PresentationEntityBuilder<C, B> {
		
		private VideoSubTypology subTypology;

		private Long durationMillis;

		private String channelSource;

		private String referenceId;

		private Integer seasonNumber;

		private Integer episodeNumber;

		private String url;

		private String externalUrl;

		private String genre;

		@JsonProperty
		public B subTypology(VideoSubTypology subTypology) {
			this.subTypology = subTypology;
			return self();
		}

		@JsonProperty
		public B durationMillis(Long durationMillis) {
			this.durationMillis = durationMillis;
			return self();
		}

		@JsonProperty
		public B channelSource(String channelSource) {
			this.channelSource = channelSource;
			return self();
		}

		@JsonProperty
		public B referenceId(String referenceId) {
			this.referenceId = referenceId;
			return self();
		}

		@JsonProperty
		public B seasonNumber(Integer seasonNumber) {
			this.seasonNumber = seasonNumber;
			return self();
		}

		@JsonProperty
		public B episodeNumber(Integer episodeNumber) {
			this.episodeNumber = episodeNumber;
			return self();
		}

		@JsonProperty
		public B url(String url) {
			this.url = url;
			return self();
		}

		@JsonProperty
		public B externalUrl(String externalUrl) {
			this.externalUrl = externalUrl;
			return self();
		}

		@JsonProperty
		public B genre(String genre) {
			this.genre = genre;
			return self();
		}

		public abstract B self();

		public abstract C build();

		@Override
		public String toString() {
			return "VideoPresentationEntity.VideoPresentationEntityBuilder(super=" + super.toString() + ", subTypology=" + this.subTypology
					+ ", durationMillis=" + this.durationMillis + ", channelSource=" + this.channelSource + ", referenceId="
					+ this.referenceId + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber
					+ ", url=" + this.url + ", externalUrl=" + this.externalUrl + ", genre=" + this.genre + ")";
		}
	}
}
