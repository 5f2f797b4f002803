/*
 * Root of the model hierarchy: it holds only the type string and tells Jackson how to choose a
 * concrete class when reading JSON. The @JsonTypeInfo setting reads the "type" property and looks
 * its name up in the @JsonSubTypes list. Because visible is true, the value is also stored in the
 * type field. Subclasses chain their constructors and builders to this class, and Author and
 * Biography call super.equals and super.hashCode, so type takes part in their equality.
 */
package com.sydarix.pfu.mobile.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import datamodel.Data;

import described.Described;

import discriminator.TypeDiscriminator;

/**
 * BaseObject
 */
@Data
@ApiModel
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", visible = true)
@JsonSubTypes({
        // Each name must equal the type value in incoming JSON. Under Jackson's default settings,
        // a value with no entry here fails deserialization. Content is listed too, so it can
        // itself be the resolved class.
        @JsonSubTypes.Type(value = MusicAlbum.class, name = "MusicAlbum"),
        @JsonSubTypes.Type(value = MusicArtist.class, name = "MusicArtist"),
        @JsonSubTypes.Type(value = VideoStreamDetails.class, name = "VideoStreamDetails"),
        @JsonSubTypes.Type(value = Page.class, name = "Page"),
        @JsonSubTypes.Type(value = Image.class, name = "Image"),
        @JsonSubTypes.Type(value = TrackDetails.class, name = "TrackDetails"),
        @JsonSubTypes.Type(value = VersionStatus.class, name = "VersionStatus"),
        @JsonSubTypes.Type(value = AudioStream.class, name = "AudioStream"),
        @JsonSubTypes.Type(value = MusicPlaylistDetails.class, name = "MusicPlaylistDetails"),
        @JsonSubTypes.Type(value = Biography.class, name = "Biography"),
        @JsonSubTypes.Type(value = MusicAlbumDetails.class, name = "MusicAlbumDetails"),
        @JsonSubTypes.Type(value = Story.class, name = "Story"),
        @JsonSubTypes.Type(value = ContentList.class, name = "ContentList"),
        @JsonSubTypes.Type(value = ChannelDetails.class, name = "ChannelDetails"),
        @JsonSubTypes.Type(value = StoryDetails.class, name = "StoryDetails"),
        @JsonSubTypes.Type(value = VideoStream.class, name = "VideoStream"),
        @JsonSubTypes.Type(value = Publication.class, name = "Publication"),
        @JsonSubTypes.Type(value = SeriesDetails.class, name = "SeriesDetails"),
        @JsonSubTypes.Type(value = ExternalLink.class, name = "ExternalLink"),
        @JsonSubTypes.Type(value = ConfigurationInfo.class, name = "ConfigurationInfo"),
        @JsonSubTypes.Type(value = PageDetails.class, name = "PageDetails"),
        @JsonSubTypes.Type(value = MusicArtistDetails.class, name = "MusicArtistDetails"),
        @JsonSubTypes.Type(value = Performer.class, name = "Performer"),
        @JsonSubTypes.Type(value = Series.class, name = "Series"),
        @JsonSubTypes.Type(value = VersionInfo.class, name = "VersionInfo"),
        @JsonSubTypes.Type(value = ExternalLinkDetails.class, name = "ExternalLinkDetails"),
        @JsonSubTypes.Type(value = Content.class, name = "Content"),
        @JsonSubTypes.Type(value = Video.class, name = "Video"),
        @JsonSubTypes.Type(value = Author.class, name = "Author"),
        @JsonSubTypes.Type(value = VideoDetails.class, name = "VideoDetails"),
        @JsonSubTypes.Type(value = MusicPlaylist.class, name = "MusicPlaylist"),
        @JsonSubTypes.Type(value = Genre.class, name = "Genre"),
        @JsonSubTypes.Type(value = Audio.class, name = "Audio"),
        @JsonSubTypes.Type(value = ErrorMessage.class, name = "ErrorMessage"),
        @JsonSubTypes.Type(value = Track.class, name = "Track"),
})
public class BaseObject {

    // Stored exactly as given: neither the constructors nor the builder derive it from the class,
    // so an object built without type(...) or setType keeps null here.
    @TypeDiscriminator
    @JsonProperty
    @Described
    private String type = null;

    public BaseObject() {}

    // Base of the constructor chain; each subclass builder constructor calls this through
    // super(builder) before copying its own fields.
    public BaseObject(BaseObjectBuilder<?, ?> builder) {
        this.type = builder.type;
    }

    public static BaseObjectBuilder<?, ?> builder() {
        return new BaseObjectBuilderImpl();
    }

    /**
     * Get type
     *
     * @return type
     **/
    public String getType() {
        return type;
    }

    public BaseObject setType(String type) {
        this.type = type;
        return this;
    }

    // Subclasses override this to accept only their own type. Because equals asks the other side,
    // a plain BaseObject and an Author or Biography never compare equal, even with a matching
    // type.
    public boolean canEqual(Object o) {
        return o instanceof BaseObject;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseObject)) {
            return false;
        }
        BaseObject other = (BaseObject) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisType = getType();
        String otherType = other.getType();
        if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String type = getType();
        // With a null type this returns 59 + 43 = 102; with type "x" it returns 59 + 120 = 179,
        // since "x".hashCode() is 120.
        return 59 + (type == null ? 43 : type.hashCode());
    }

    @Override
    public String toString() {
        return "BaseObject(type=" + getType() + ")";
    }

    // Concrete builder binding both type parameters, so build() returns a plain BaseObject.
    public static final class BaseObjectBuilderImpl extends BaseObjectBuilder<BaseObject, BaseObjectBuilderImpl> {
        private BaseObjectBuilderImpl() {}

        @Override
        public BaseObject build() {
            return new BaseObject(this);
        }

        @Override
        public BaseObjectBuilderImpl self() {
            return this;
        }
    }

    // C is the object type that build() returns and B is the concrete builder type, so every
    // setter returns B and chains into subclass setters without casts.
    public abstract static class BaseObjectBuilder<C extends BaseObject, B extends BaseObjectBuilder<C, B>> {
        private String type;

        @Override
        public String toString() {
            return "BaseObject.BaseObjectBuilder(type=" + type + ")";
        }

        /**
         * Returns self() rather than this, so the static type stays the subclass builder B.
         */
        public B type(String type) {
            this.type = type;
            return self();
        }

        public abstract C build();

        public abstract B self();
    }

}
