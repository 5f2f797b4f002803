/*
 * Adds four video-parent fields on top of PresentationEntity: a channel source text, a
 * sub-typology, a showcase image and an external URL, all mapped to JSON by Jackson. Objects are
 * made either with the no-argument constructor and chained setters, or through builder(), whose
 * implementation passes itself to the builder constructor. equals, hashCode and toString extend
 * the PresentationEntity results from super with these four fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import android.support.v4.media.session.StringBuilderHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import modeldoc.ApiModel;

import jakarta.validation.Valid;

import datamodel.Data;

import fielddoc.Described;

/**
 * The subtype name travels in a discriminator property, which stays visible to the bean when
 * Jackson deserializes it.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "discriminator",
        visible = true
)
@ApiModel
@JsonInclude
@Data
public class VideoParentPresentationEntity extends PresentationEntity {

    public VideoParentPresentationEntity() {}

    /**
     * super(...) runs first and fills the PresentationEntity part from the same builder. The four
     * fields here are then taken by reference, so the showcase Image object is shared with the
     * builder.
     */
    public VideoParentPresentationEntity( final VideoParentPresentationEntityBuilder<?, ?> videoParentEntityBuilder )
    {
        super( videoParentEntityBuilder );

        this.channelSource = videoParentEntityBuilder.channelSource;
        this.subTypology = videoParentEntityBuilder.subTypology;
        this.showCaseImage = videoParentEntityBuilder.showCaseImage;
        this.externalUrl = videoParentEntityBuilder.externalUrl;
    }

    /**
     * Java serialization checks this id on read, so changing it breaks reading of earlier
     * serialized instances.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private String channelSource;

    @JsonProperty
    @Valid
    @Described
    private VideoParentSubTypology subTypology;

    @JsonProperty
    @Valid
    @Described
    private Image showCaseImage;

    @JsonProperty
    @Described
    private String externalUrl;

    public static VideoParentPresentationEntityBuilder<?, ?> builder() {
        return new VideoParentPresentationEntityBuilderImpl();
    }

    /**
     * Called on the other object by equals, which keeps comparisons symmetric when a subclass
     * overrides it to narrow the accepted type.
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VideoParentPresentationEntity;
    }

    /**
     * Follows the same order as the parent model: identity, type, mutual canEqual, then
     * PresentationEntity.equals, and finally a null-safe comparison of the four fields, where two
     * nulls match.
     */
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoParentPresentationEntity)) {
            return false;
        }
        final VideoParentPresentationEntity that = (VideoParentPresentationEntity) other;
        if (!that.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        final String channelSource = getChannelSource();
        final String otherChannelSource = that.getChannelSource();
        if (channelSource == null ? otherChannelSource != null : !channelSource.equals(otherChannelSource)) {
            return false;
        }
        final VideoParentSubTypology subTypology = getSubTypology();
        final VideoParentSubTypology otherSubTypology = that.getSubTypology();
        if (subTypology == null ? otherSubTypology != null : !subTypology.equals(otherSubTypology)) {
            return false;
        }
        final Image showCaseImage = getShowCaseImage();
        final Image otherShowCaseImage = that.getShowCaseImage();
        if (showCaseImage == null ? otherShowCaseImage != null : !showCaseImage.equals(otherShowCaseImage)) {
            return false;
        }
        final String externalUrl = getExternalUrl();
        final String otherExternalUrl = that.getExternalUrl();
        if (externalUrl == null ? otherExternalUrl != null : !externalUrl.equals(otherExternalUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the four fields into super.hashCode() with multiplier 59 and the value 43 for null, in
     * the same order that equals uses. With a super hash of 1 and all fields null, the steps give
     * 102, 6061, 357642 and finally 21100921.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        final String channelSource = getChannelSource();
        result = result * 59 + (channelSource == null ? 43 : channelSource.hashCode());
        final VideoParentSubTypology subTypology = getSubTypology();
        result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
        final Image showCaseImage = getShowCaseImage();
        result = result * 59 + (showCaseImage == null ? 43 : showCaseImage.hashCode());
        final String externalUrl = getExternalUrl();
        return result * 59 + (externalUrl == null ? 43 : externalUrl.hashCode());
    }

    /**
     * Builds the text from getters, so nested values such as the showcase Image print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "VideoParentPresentationEntity(super=" + super.toString() + ", channelSource=" + getChannelSource()
                + ", subTypology=" + getSubTypology() + ", showCaseImage=" + getShowCaseImage() + ", externalUrl="
                + getExternalUrl() + ")";
    }

    public String getChannelSource() {
        return channelSource;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Image getShowCaseImage() {
        return showCaseImage;
    }

    public VideoParentSubTypology getSubTypology() {
        return subTypology;
    }

    @JsonProperty
    public VideoParentPresentationEntity setChannelSource(final String channelSource) {
        this.channelSource = channelSource;
        return this;
    }

    @JsonProperty
    public VideoParentPresentationEntity setSubTypology(final VideoParentSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }

    @JsonProperty
    public VideoParentPresentationEntity setShowCaseImage(final Image showCaseImage) {
        this.showCaseImage = showCaseImage;
        return this;
    }

    @JsonProperty
    public VideoParentPresentationEntity setExternalUrl(final String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    /**
     * A self-typed builder in which C is the entity built and B the concrete builder, so setters
     * from PresentationEntityBuilder and the four here all return B and chains keep their type.
     */
    public static abstract class VideoParentPresentationEntityBuilder<C extends VideoParentPresentationEntity, B extends VideoParentPresentationEntityBuilder<C, B>> extends PresentationEntityBuilder<C, B> {
        private String channelSource;
        private String externalUrl;
        private Image showCaseImage;
        private VideoParentSubTypology subTypology;

        @JsonProperty
        public B channelSource( String channelSource )
        {
            this.channelSource = channelSource;
            return self();
        }

        @JsonProperty
        public B externalUrl( String externalUrl )
        {
            this.externalUrl = externalUrl;
            return self();
        }

        @JsonProperty
        public B showCaseImage( Image showCaseImage )
        {
            this.showCaseImage = showCaseImage;
            return self();
        }

        @JsonProperty
        public B subTypology( VideoParentSubTypology subTypology )
        {
            this.subTypology = subTypology;
            return self();
        }

        @Override
        public String toString()
        {
            // Appends the inherited builder text and three fields, then passes externalUrl and the
            // closing parenthesis to StringBuilderHelper.appendAndBuild along with the partial
            // text.
            return StringBuilderHelper.appendAndBuild( new StringBuilder( "VideoParentPresentationEntity.VideoParentPresentationEntityBuilder(super=" )
                    .append( super.toString() ).append( ", channelSource=" ).append( channelSource ).append( ", subTypology=" )
                    .append( subTypology ).append( ", showCaseImage=" ).append( showCaseImage ).append( ", externalUrl=" ),
                    externalUrl, ")" );
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * The concrete builder behind builder(). Each build() call makes a new entity from the current
     * builder state, so one builder can produce several objects that share nested values.
     */
    public static final class VideoParentPresentationEntityBuilderImpl extends VideoParentPresentationEntityBuilder<VideoParentPresentationEntity, VideoParentPresentationEntityBuilderImpl> {

        private VideoParentPresentationEntityBuilderImpl() {}

        @Override
        public VideoParentPresentationEntity build() {
            return new VideoParentPresentationEntity( this );
        }

        @Override
        public VideoParentPresentationEntityBuilderImpl self() {
            return this;
        }
    }
}
