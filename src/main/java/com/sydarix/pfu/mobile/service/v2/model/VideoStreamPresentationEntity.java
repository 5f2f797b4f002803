/*
 * Models how a video stream is presented, adding a channel source string and a showcase image to
 * what PresentationEntity holds. For JSON, Jackson writes the type name to a `discriminator`
 * property. Objects are made either empty and then filled through chained setters, or through
 * builder(), whose build() passes the builder to the copying constructor. equals, hashCode and
 * toString fold in the PresentationEntity results before the two local fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import apimodel.ApiModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import datamodel.Data;

import description.Described;

import jakarta.validation.Valid;

@ApiModel
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true )
@JsonInclude
@Data
public class VideoStreamPresentationEntity extends PresentationEntity
{
	private static final long serialVersionUID = 1L;

	@Described
	@JsonProperty
	private String channelSource;

	@Described
	@JsonProperty
	@Valid
	private Image showCaseImage;

	public VideoStreamPresentationEntity()
	{
	}

	/**
	 * The superclass constructor first takes the inherited fields from the same builder. This
	 * constructor then copies the two local fields by reference.
	 */
	public VideoStreamPresentationEntity( VideoStreamPresentationEntityBuilder<?, ?> builder )
	{
		super( builder );
		channelSource = builder.channelSource;
		showCaseImage = builder.showCaseImage;
	}

	public static VideoStreamPresentationEntityBuilder<?, ?> builder()
	{
		return new VideoStreamPresentationEntityBuilderImpl();
	}

	@Override
	public boolean canEqual( Object o )
	{
		return o instanceof VideoStreamPresentationEntity;
	}

	@Override
	public boolean equals( Object o )
	{
		if( o == this )
			return true;
		if( !( o instanceof VideoStreamPresentationEntity ) )
			return false;
		VideoStreamPresentationEntity other = (VideoStreamPresentationEntity) o;
		// Checking from the other side means a subclass that narrows canEqual is not equal to this
		// class in one direction only.
		if( !other.canEqual( this ) )
			return false;
		if( !super.equals( o ) )
			return false;

		String channelSource = getChannelSource();
		String otherChannelSource = other.getChannelSource();
		if( channelSource == null ? otherChannelSource != null : !channelSource.equals( otherChannelSource ) )
			return false;

		Image showCaseImage = getShowCaseImage();
		Image otherShowCaseImage = other.getShowCaseImage();
		if( showCaseImage == null ? otherShowCaseImage != null : !showCaseImage.equals( otherShowCaseImage ) )
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Follows the same scheme as equals: the superclass hash first, then each field multiplied
		// in with 59, with 43 used for null.
		int result = super.hashCode();
		String channelSource = getChannelSource();
		result = result * 59 + ( channelSource == null ? 43 : channelSource.hashCode() );
		Image showCaseImage = getShowCaseImage();
		return result * 59 + ( showCaseImage == null ? 43 : showCaseImage.hashCode() );
	}

	@Override
	public String toString()
	{
		return "VideoStreamPresentationEntity(super=" + super.toString() + ", channelSource=" + getChannelSource()
				+ ", showCaseImage=" + getShowCaseImage() + ")";
	}

	public String getChannelSource()
	{
		return channelSource;
	}

	public Image getShowCaseImage()
	{
		return showCaseImage;
	}

	/**
	 * These setters are the JSON write targets and return this so calls chain.
	 */
	@JsonProperty
	public VideoStreamPresentationEntity setChannelSource( String channelSource )
	{
		this.channelSource = channelSource;
		return this;
	}

	@JsonProperty
	public VideoStreamPresentationEntity setShowCaseImage( Image showCaseImage )
	{
		this.showCaseImage = showCaseImage;
		return this;
	}

	/**
	 * B is the concrete builder type, so the setters inherited from PresentationEntityBuilder keep
	 * returning it. C is what build() makes.
	 */
	public abstract static class VideoStreamPresentationEntityBuilder<C extends VideoStreamPresentationEntity, B extends VideoStreamPresentationEntityBuilder<C, B>>
			extends PresentationEntity.PresentationEntityBuilder<C, B>
	{
		private String channelSource;
		private Image showCaseImage;

		@JsonProperty
		public B channelSource( String channelSource )
		{
			this.channelSource = channelSource;
			return self();
		}

		@JsonProperty
		public B showCaseImage( Image showCaseImage )
		{
			this.showCaseImage = showCaseImage;
			return self();
		}

		@Override
		public String toString()
		{
			return "VideoStreamPresentationEntity.VideoStreamPresentationEntityBuilder(super=" + super.toString()
					+ ", channelSource=" + channelSource + ", showCaseImage=" + showCaseImage + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();
	}

	/**
	 * Its constructor is private, so instances are reached through
	 * VideoStreamPresentationEntity.builder().
	 */
	public static final class VideoStreamPresentationEntityBuilderImpl
			extends VideoStreamPresentationEntityBuilder<VideoStreamPresentationEntity, VideoStreamPresentationEntityBuilderImpl>
	{
		private VideoStreamPresentationEntityBuilderImpl()
		{
		}

		@Override
		public VideoStreamPresentationEntityBuilderImpl self()
		{
			return this;
		}

		@Override
		public VideoStreamPresentationEntity build()
		{
			// Each call creates a new entity from the builder's current values.
			return new VideoStreamPresentationEntity( this );
		}
	}
}
