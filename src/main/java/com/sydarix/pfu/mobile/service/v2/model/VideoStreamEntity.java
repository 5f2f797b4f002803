/*
 * Models a video stream for JSON exchange. Jackson reads and writes it through the annotated
 * fields and fluent setters, and writes the type name to a `discriminator` property. Instances
 * come either from the no-argument constructor plus chained setters, or from builder(), whose
 * build() passes the builder to the copying constructor. The builder collects the context map as
 * two parallel lists, which the constructor turns into an unmodifiable map. equals, hashCode and
 * toString read every field through the getters and fold in the Entity results first.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import apimodel.ApiModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import datamodel.Data;

import description.Described;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@ApiModel
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true )
@JsonInclude
@Data
public class VideoStreamEntity extends Entity
{
	private static final long serialVersionUID = 1L;

	@Described
	@JsonProperty
	private String referenceId;

	@Described
	@JsonProperty
	@Valid
	private Image image;

	@Described
	@JsonProperty
	@Valid
	private Image showCaseImage;

	@Described
	@JsonProperty
	@Valid
	private ChannelEntity channel;

	@Described
	@JsonProperty
	private String daiAssetKey;

	/**
	 * After construction from a builder this is an unmodifiable map, empty if no pairs were added.
	 * The no-argument constructor leaves it null, and setVamContext stores whatever map it is
	 * given, null included.
	 */
	@Described
	@JsonProperty
	private Map<String,String> vamContext;

	@Described
	@JsonProperty
	private String genre;

	public VideoStreamEntity()
	{
	}

	/**
	 * Takes the single-valued fields from the builder by reference. It then builds a new map from
	 * the key and value lists, so later calls on the builder do not change this entity's map.
	 */
	public VideoStreamEntity( VideoStreamEntityBuilder<?, ?> builder )
	{
		super( builder );
		referenceId = builder.referenceId;
		image = builder.image;
		showCaseImage = builder.showCaseImage;
		channel = builder.channel;
		daiAssetKey = builder.daiAssetKey;

		// A builder that never received a pair has null lists, which counts as zero entries.
		int size = builder.vamContext$key == null ? 0 : builder.vamContext$key.size();
		Map<String,String> map;
		if( size == 0 )
		{
			map = Collections.emptyMap();
		}
		else if( size == 1 )
		{
			// The key and value lists always grow together, so index 0 exists in both.
			map = Collections.singletonMap( builder.vamContext$key.get( 0 ), builder.vamContext$value.get( 0 ) );
		}
		else
		{
			// Initial capacity large enough to hold all entries without rehashing
			int capacity = size < 1073741824 ? 1 + size + ( size - 3 ) / 3 : Integer.MAX_VALUE;
			Map<String,String> entries = new LinkedHashMap<>( capacity );
			for( int index = 0; index < size; index++ )
			{
				// A repeated key replaces the earlier value but keeps its first position, so the
				// map can end up with fewer entries than size.
				entries.put( builder.vamContext$key.get( index ), builder.vamContext$value.get( index ) );
			}
			// Changes through the map that getVamContext returns are blocked by this wrapper.
			map = Collections.unmodifiableMap( entries );
		}
		vamContext = map;
		genre = builder.genre;
	}

	/**
	 * Each call returns a fresh builder with every field unset.
	 */
	public static VideoStreamEntityBuilder<?, ?> builder()
	{
		return new VideoStreamEntityBuilderImpl();
	}

	/**
	 * equals calls this on the other object, so a subclass that narrows canEqual does not compare
	 * equal to a plain VideoStreamEntity.
	 */
	@Override
	public boolean canEqual( Object o )
	{
		return o instanceof VideoStreamEntity;
	}

	/**
	 * Returns this for chaining; a null map is left null.
	 */
	public VideoStreamEntity clearVamContext()
	{
		if( vamContext != null )
		{
			vamContext.clear();
		}
		return this;
	}

	@Override
	public boolean equals( Object o )
	{
		if( o == this )
			return true;
		if( !( o instanceof VideoStreamEntity ) )
			return false;
		VideoStreamEntity other = (VideoStreamEntity) o;
		// Asking the other side as well keeps equality symmetric when one object is a subclass
		// with its own canEqual.
		if( !other.canEqual( this ) )
			return false;
		// The fields inherited from Entity must match before the local ones are compared.
		if( !super.equals( o ) )
			return false;

		String referenceId = getReferenceId();
		String otherReferenceId = other.getReferenceId();
		if( referenceId == null ? otherReferenceId != null : !referenceId.equals( otherReferenceId ) )
			return false;

		Image image = getImage();
		Image otherImage = other.getImage();
		if( image == null ? otherImage != null : !image.equals( otherImage ) )
			return false;

		Image showCaseImage = getShowCaseImage();
		Image otherShowCaseImage = other.getShowCaseImage();
		if( showCaseImage == null ? otherShowCaseImage != null : !showCaseImage.equals( otherShowCaseImage ) )
			return false;

		ChannelEntity channel = getChannel();
		ChannelEntity otherChannel = other.getChannel();
		if( channel == null ? otherChannel != null : !channel.equals( otherChannel ) )
			return false;

		String daiAssetKey = getDaiAssetKey();
		String otherDaiAssetKey = other.getDaiAssetKey();
		if( daiAssetKey == null ? otherDaiAssetKey != null : !daiAssetKey.equals( otherDaiAssetKey ) )
			return false;

		Map<String,String> vamContext = getVamContext();
		Map<String,String> otherVamContext = other.getVamContext();
		// Maps compare by their entries, so an unmodifiable map and a mutable one holding the same
		// pairs are equal.
		if( vamContext == null ? otherVamContext != null : !vamContext.equals( otherVamContext ) )
			return false;

		String genre = getGenre();
		String otherGenre = other.getGenre();
		if( genre == null ? otherGenre != null : !genre.equals( otherGenre ) )
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Starts from the Entity hash and mixes in each field with multiplier 59, using 43 for a
		// null field, so objects that are equal under equals hash alike.
		int result = super.hashCode();
		String referenceId = getReferenceId();
		result = result * 59 + ( referenceId == null ? 43 : referenceId.hashCode() );
		Image image = getImage();
		result = result * 59 + ( image == null ? 43 : image.hashCode() );
		Image showCaseImage = getShowCaseImage();
		result = result * 59 + ( showCaseImage == null ? 43 : showCaseImage.hashCode() );
		ChannelEntity channel = getChannel();
		result = result * 59 + ( channel == null ? 43 : channel.hashCode() );
		String daiAssetKey = getDaiAssetKey();
		result = result * 59 + ( daiAssetKey == null ? 43 : daiAssetKey.hashCode() );
		Map<String,String> vamContext = getVamContext();
		result = result * 59 + ( vamContext == null ? 43 : vamContext.hashCode() );
		String genre = getGenre();
		return result * 59 + ( genre == null ? 43 : genre.hashCode() );
	}

	@Override
	public String toString()
	{
		return "VideoStreamEntity(super=" + super.toString() + ", referenceId=" + getReferenceId() + ", image="
				+ getImage() + ", showCaseImage=" + getShowCaseImage() + ", channel=" + getChannel() + ", daiAssetKey="
				+ getDaiAssetKey() + ", vamContext=" + getVamContext() + ", genre=" + getGenre() + ")";
	}

	public ChannelEntity getChannel()
	{
		return channel;
	}

	public String getDaiAssetKey()
	{
		return daiAssetKey;
	}

	public String getGenre()
	{
		return genre;
	}

	public Image getImage()
	{
		return image;
	}

	public String getReferenceId()
	{
		return referenceId;
	}

	public Image getShowCaseImage()
	{
		return showCaseImage;
	}

	public Map<String,String> getVamContext()
	{
		return vamContext;
	}

	/**
	 * These setters are the JSON write targets and return this so calls chain. They store the
	 * given reference without copying it.
	 */
	@JsonProperty
	public VideoStreamEntity setChannel( ChannelEntity channel )
	{
		this.channel = channel;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setDaiAssetKey( String daiAssetKey )
	{
		this.daiAssetKey = daiAssetKey;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setGenre( String genre )
	{
		this.genre = genre;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setImage( Image image )
	{
		this.image = image;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setReferenceId( String referenceId )
	{
		this.referenceId = referenceId;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setShowCaseImage( Image showCaseImage )
	{
		this.showCaseImage = showCaseImage;
		return this;
	}

	@JsonProperty
	public VideoStreamEntity setVamContext( Map<String,String> vamContext )
	{
		this.vamContext = vamContext;
		return this;
	}

	/**
	 * B is the concrete builder type, so chained calls, including those inherited from
	 * Entity.EntityBuilder, keep returning the subclass builder. C is the type that build()
	 * produces.
	 */
	public abstract static class VideoStreamEntityBuilder<C extends VideoStreamEntity, B extends VideoStreamEntityBuilder<C, B>>
			extends Entity.EntityBuilder<C, B>
	{
		private ChannelEntity channel;
		private String daiAssetKey;
		private String genre;
		private Image image;
		private String referenceId;
		private Image showCaseImage;
		/**
		 * These hold the keys and values of the context map as parallel lists of equal length, in
		 * insertion order. Both stay null until the first pair is added.
		 */
		private ArrayList<String> vamContext$key;
		private ArrayList<String> vamContext$value;

		@JsonProperty
		public B channel( ChannelEntity channel )
		{
			this.channel = channel;
			return self();
		}

		/**
		 * Empties both lists but keeps them allocated, so a build right after this yields an empty
		 * map.
		 */
		public B clearVamContext()
		{
			if( vamContext$key != null )
			{
				vamContext$key.clear();
				vamContext$value.clear();
			}
			return self();
		}

		@JsonProperty
		public B daiAssetKey( String daiAssetKey )
		{
			this.daiAssetKey = daiAssetKey;
			return self();
		}

		@JsonProperty
		public B genre( String genre )
		{
			this.genre = genre;
			return self();
		}

		@JsonProperty
		public B image( Image image )
		{
			this.image = image;
			return self();
		}

		@JsonProperty
		public B referenceId( String referenceId )
		{
			this.referenceId = referenceId;
			return self();
		}

		@JsonProperty
		public B showCaseImage( Image showCaseImage )
		{
			this.showCaseImage = showCaseImage;
			return self();
		}

		/**
		 * Appends one pair. A repeated key stays in the lists and is resolved at build time, where
		 * the last value wins.
		 */
		public B vamContext( String key, String value )
		{
			if( vamContext$key == null )
			{
				vamContext$key = new ArrayList<>();
				vamContext$value = new ArrayList<>();
			}
			vamContext$key.add( key );
			vamContext$value.add( value );
			return self();
		}

		/**
		 * Appends each entry of the map, in its iteration order, after the pairs already added
		 * instead of replacing them. A null map is rejected with NullPointerException before
		 * anything changes.
		 */
		@JsonProperty
		public B vamContext( Map<? extends String, ? extends String> map )
		{
			if( map == null )
				throw new NullPointerException( "vamContext cannot be null" );
			if( vamContext$key == null )
			{
				vamContext$key = new ArrayList<>();
				vamContext$value = new ArrayList<>();
			}
			for( Map.Entry<? extends String, ? extends String> entry : map.entrySet() )
			{
				vamContext$key.add( entry.getKey() );
				vamContext$value.add( entry.getValue() );
			}
			return self();
		}

		@Override
		public String toString()
		{
			return "VideoStreamEntity.VideoStreamEntityBuilder(super=" + super.toString() + ", referenceId="
					+ referenceId + ", image=" + image + ", showCaseImage=" + showCaseImage + ", channel=" + channel
					+ ", daiAssetKey=" + daiAssetKey + ", vamContext$key=" + vamContext$key + ", vamContext$value="
					+ vamContext$value + ", genre=" + genre + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();
	}

	/**
	 * Its constructor is private, so instances come from VideoStreamEntity.builder().
	 */
	public static final class VideoStreamEntityBuilderImpl
			extends VideoStreamEntityBuilder<VideoStreamEntity, VideoStreamEntityBuilderImpl>
	{
		private VideoStreamEntityBuilderImpl()
		{
		}

		@Override
		public VideoStreamEntityBuilderImpl self()
		{
			return this;
		}

		@Override
		public VideoStreamEntity build()
		{
			// The constructor copies the builder's current state, so the builder can be changed or
			// reused afterwards without affecting the returned entity.
			return new VideoStreamEntity( this );
		}
	}
}
