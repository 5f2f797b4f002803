/*
 * Models a feed as an Entity subclass that carries its sources, titles, image, sub-typology,
 * header and two flags for regionalization and a sticky story. Through builder(), source entries
 * build up in the builder's own ArrayList, and the constructor turns them into a fixed list sized
 * to their count. Through Jackson or the setters, the field holds whatever list was last assigned,
 * starting as the mutable ArrayList from its initializer. equals and hashCode start from Entity
 * and walk the fields in one shared order, which differs from the declaration order.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import describe.Described;

/**
 * Jackson writes every property, null ones included, and carries the type name in a visible
 * "discriminator" property.
 */
@JsonInclude

@JsonTypeInfo(
	use=JsonTypeInfo.Id.NAME
	,property="discriminator"
	,include=JsonTypeInfo.As.PROPERTY
	,visible=true)

@ApiModel

@Data

public class FeedEntity
	extends Entity
{

	private static final long serialVersionUID = 1L;

	// ---- properties and constructors block [start] ----

	@JsonProperty
	@Valid
	@NotNull
	@Described
	private List<Source> sources = new ArrayList<>();

	@JsonProperty
	@Described
	private String headerTitle;

	@JsonProperty
	@Described
	private String publicTitle;

	@JsonProperty
	@Described
	private String feedSource;

	@JsonProperty
	@Valid
	@Described
	private Image image;

	@JsonProperty
	@Valid
	@NotNull
	@Described
	private FeedSubTypology subTypology;

	@JsonProperty
	@Valid
	@Described
	private Header header;

	@JsonProperty
	@NotNull
	@Described
	private Boolean regionalized;

	@JsonProperty
	@NotNull
	@Described
	private Boolean hasStickyStory;

	public FeedEntity() {
	}

	/**
	 * Copies each scalar field straight from the builder with no checks; the sources handling
	 * below is the only conversion.
	 */
	public FeedEntity(FeedEntityBuilder<?, ?> builder) {
		super(builder);
		this.headerTitle=builder.headerTitle;
		this.publicTitle=builder.publicTitle;
		this.feedSource=builder.feedSource;
		this.image=builder.image;
		this.subTypology=builder.subTypology;
		this.header=builder.header;
		this.regionalized=builder.regionalized;
		// the built sources list is immutable
		int size = builder.sources == null ? 0 : builder.sources.size();
		// Example: with no sources() call the builder list is null, so size 0 picks emptyList; one
		// entry picks singletonList; three entries get a copy. In none of these cases does a later
		// change to the builder list reach this entity, and a null element added through
		// sources(Source) is kept.
		switch (size) {
		case 0:
			this.sources=Collections.emptyList();
			break;
		case 1:
			this.sources=Collections.singletonList(builder.sources.get(0));
			break;
		default:
			this.sources=Collections.unmodifiableList(new ArrayList<>(builder.sources));
		}
		this.hasStickyStory=builder.hasStickyStory;
	}

	/**
	 * Clears the sources list.
	 */
	public FeedEntity clearSources() {
		this.sources.clear();
		return this;
	}
	// ---- properties and constructors block [ end ] ----

	public static FeedEntityBuilder<?, ?> builder() {
		return new FeedEntityBuilderImpl();
	}

	public String getHeaderTitle() {
		return this.headerTitle;
	}

	public String getPublicTitle() {
		return this.publicTitle;
	}

	public String getFeedSource() {
		return this.feedSource;
	}

	public Image getImage() {
		return this.image;
	}

	public FeedSubTypology getSubTypology() {
		return this.subTypology;
	}

	public Header getHeader() {
		return this.header;
	}

	public Boolean getRegionalized() {
		return this.regionalized;
	}

	/**
	 * Returns the held list itself, not a copy. For a built entity that list rejects changes;
	 * after setSources it is the list that was passed in.
	 */
	public List<Source> getSources() {
		return this.sources;
	}

	public Boolean getHasStickyStory() {
		return this.hasStickyStory;
	}

	@JsonProperty
	public FeedEntity setHeaderTitle(String headerTitle) {
		this.headerTitle=headerTitle;
		return this;
	}

	@JsonProperty
	public FeedEntity setPublicTitle(String publicTitle) {
		this.publicTitle=publicTitle;
		return this;
	}

	@JsonProperty
	public FeedEntity setFeedSource(String feedSource) {
		this.feedSource=feedSource;
		return this;
	}

	@JsonProperty
	public FeedEntity setImage(Image image) {
		this.image=image;
		return this;
	}

	@JsonProperty
	public FeedEntity setSubTypology(FeedSubTypology subTypology) {
		this.subTypology=subTypology;
		return this;
	}

	@JsonProperty
	public FeedEntity setHeader(Header header) {
		this.header=header;
		return this;
	}

	@JsonProperty
	public FeedEntity setRegionalized(Boolean regionalized) {
		this.regionalized=regionalized;
		return this;
	}

	/**
	 * Stores the given reference as is, so null is accepted and later changes made by the caller
	 * show through this entity.
	 */
	@JsonProperty
	public FeedEntity setSources(List<Source> sources) {
		this.sources=sources;
		return this;
	}

	@JsonProperty
	public FeedEntity setHasStickyStory(Boolean hasStickyStory) {
		this.hasStickyStory=hasStickyStory;
		return this;
	}

	@Override
	public boolean canEqual(Object other) {
		return other instanceof FeedEntity;
	}

	/**
	 * Checks canEqual for symmetry, then the Entity fields, then both Booleans, the three strings,
	 * image, subTypology, header and last sources, returning at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof FeedEntity)) {
			return false;
		}
		FeedEntity other = (FeedEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		Boolean thisRegionalized = this.getRegionalized();
		Boolean otherRegionalized = other.getRegionalized();
		if (thisRegionalized == null ? otherRegionalized != null : !thisRegionalized.equals(otherRegionalized)) {
			return false;
		}
		Boolean thisHasStickyStory = this.getHasStickyStory();
		Boolean otherHasStickyStory = other.getHasStickyStory();
		if (thisHasStickyStory == null ? otherHasStickyStory != null : !thisHasStickyStory.equals(otherHasStickyStory)) {
			return false;
		}
		String thisHeaderTitle = this.getHeaderTitle();
		String otherHeaderTitle = other.getHeaderTitle();
		if (thisHeaderTitle == null ? otherHeaderTitle != null : !thisHeaderTitle.equals(otherHeaderTitle)) {
			return false;
		}
		String thisPublicTitle = this.getPublicTitle();
		String otherPublicTitle = other.getPublicTitle();
		if (thisPublicTitle == null ? otherPublicTitle != null : !thisPublicTitle.equals(otherPublicTitle)) {
			return false;
		}
		String thisFeedSource = this.getFeedSource();
		String otherFeedSource = other.getFeedSource();
		if (thisFeedSource == null ? otherFeedSource != null : !thisFeedSource.equals(otherFeedSource)) {
			return false;
		}
		Image thisImage = this.getImage();
		Image otherImage = other.getImage();
		if (thisImage == null ? otherImage != null : !thisImage.equals(otherImage)) {
			return false;
		}
		FeedSubTypology thisSubTypology = this.getSubTypology();
		FeedSubTypology otherSubTypology = other.getSubTypology();
		if (thisSubTypology == null ? otherSubTypology != null : !thisSubTypology.equals(otherSubTypology)) {
			return false;
		}
		Header thisHeader = this.getHeader();
		Header otherHeader = other.getHeader();
		if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
			return false;
		}
		// List.equals compares elements in order, so an empty list from the builder equals an
		// empty ArrayList from the field initializer, whatever their classes.
		List<Source> thisSources = this.getSources();
		List<Source> otherSources = other.getSources();
		if (thisSources == null ? otherSources != null : !thisSources.equals(otherSources)) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the same order as equals; each step is result*59 plus the field hash, or 43 for null.
	 * With a super hash of 1, a null regionalized gives 1*59+43=102, and hasStickyStory=true then
	 * gives 102*59+1231=7249, since Boolean.TRUE hashes to 1231.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		Boolean regionalized = this.getRegionalized();
		result = result * 59 + (regionalized == null ? 43 : regionalized.hashCode());
		Boolean hasStickyStory = this.getHasStickyStory();
		result = result * 59 + (hasStickyStory == null ? 43 : hasStickyStory.hashCode());
		String headerTitle = this.getHeaderTitle();
		result = result * 59 + (headerTitle == null ? 43 : headerTitle.hashCode());
		String publicTitle = this.getPublicTitle();
		result = result * 59 + (publicTitle == null ? 43 : publicTitle.hashCode());
		String feedSource = this.getFeedSource();
		result = result * 59 + (feedSource == null ? 43 : feedSource.hashCode());
		Image image = this.getImage();
		result = result * 59 + (image == null ? 43 : image.hashCode());
		FeedSubTypology subTypology = this.getSubTypology();
		result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
		Header header = this.getHeader();
		result = result * 59 + (header == null ? 43 : header.hashCode());
		List<Source> sources = this.getSources();
		result = result * 59 + (sources == null ? 43 : sources.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "FeedEntity(super=" + super.toString() + ", headerTitle=" + this.getHeaderTitle()
				+ ", publicTitle=" + this.getPublicTitle() + ", feedSource=" + this.getFeedSource()
				+ ", image=" + this.getImage() + ", subTypology=" + this.getSubTypology()
				+ ", header=" + this.getHeader() + ", regionalized=" + this.getRegionalized()
				+ ", sources=" + this.getSources() + ", hasStickyStory=" + this.getHasStickyStory() + ")";
	}

	/**
	 * Self-typed so that setters inherited from Entity.EntityBuilder, and those here, keep
	 * returning the concrete builder type for chaining.
	 */
	public abstract static class FeedEntityBuilder<C extends FeedEntity, B extends FeedEntityBuilder<C, B>>
		extends Entity.EntityBuilder<C, B>
	{
		private String headerTitle;
		private String publicTitle;
		private String feedSource;
		private Image image;
		private FeedSubTypology subTypology;
		private Header header;
		private Boolean regionalized;
		/**
		 * Stays null until the first sources call; the entity constructor reads null and an empty
		 * list alike as zero entries.
		 */
		private ArrayList<Source> sources;
		private Boolean hasStickyStory;

		@JsonProperty
		public B headerTitle(String headerTitle) {
			this.headerTitle=headerTitle;
			return self();
		}

		@JsonProperty
		public B publicTitle(String publicTitle) {
			this.publicTitle=publicTitle;
			return self();
		}

		@JsonProperty
		public B feedSource(String feedSource) {
			this.feedSource=feedSource;
			return self();
		}

		@JsonProperty
		public B image(Image image) {
			this.image=image;
			return self();
		}

		@JsonProperty
		public B subTypology(FeedSubTypology subTypology) {
			this.subTypology=subTypology;
			return self();
		}

		@JsonProperty
		public B header(Header header) {
			this.header=header;
			return self();
		}

		@JsonProperty
		public B regionalized(Boolean regionalized) {
			this.regionalized=regionalized;
			return self();
		}

		public B sources(@Valid Source source) {
			if (this.sources == null) {
				this.sources=new ArrayList<>();
			}
			this.sources.add(source);
			return self();
		}

		@JsonProperty
		public B sources(Collection<? extends Source> sources) {
			if (sources == null) {
				throw new NullPointerException("sources cannot be null");
			}
			if (this.sources == null) {
				this.sources=new ArrayList<>();
			}
			this.sources.addAll(sources);
			return self();
		}

		/**
		 * Empties the list but keeps it. If no source was ever added there is nothing to clear,
		 * and build() gives an empty list either way.
		 */
		public B clearSources() {
			if (this.sources != null) {
				this.sources.clear();
			}
			return self();
		}

		@JsonProperty
		public B hasStickyStory(Boolean hasStickyStory) {
			this.hasStickyStory=hasStickyStory;
			return self();
		}

		@Override
		public abstract B self();

		@Override
		public abstract C build();

		@Override
		public String toString() {
			return "FeedEntity.FeedEntityBuilder(super=" + super.toString() + ", headerTitle=" + this.headerTitle
					+ ", publicTitle=" + this.publicTitle + ", feedSource=" + this.feedSource
					+ ", image=" + this.image + ", subTypology=" + this.subTypology
					+ ", header=" + this.header + ", regionalized=" + this.regionalized
					+ ", sources=" + this.sources + ", hasStickyStory=" + this.hasStickyStory + ")";
		}
	}

	/**
	 * The concrete builder in this file has a private constructor, which leaves builder() as the
	 * way to get one. Each build() call makes a new FeedEntity from the current state, so one
	 * builder can produce several entities.
	 */
	public static final class FeedEntityBuilderImpl
		extends FeedEntityBuilder<FeedEntity, FeedEntityBuilderImpl>
	{
		private FeedEntityBuilderImpl() {
		}

		@Override
		public FeedEntityBuilderImpl self() {
			return this;
		}

		@Override
		public FeedEntity build() {
			return new FeedEntity(this);
		}
	}
}
