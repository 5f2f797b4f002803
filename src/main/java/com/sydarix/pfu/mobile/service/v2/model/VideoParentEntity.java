/*
 * Carries the descriptive and linked data of a video parent item as a Jackson-mapped model that
 * extends Entity: text, images, duration, genres, cast, channel, seasons, and main and related
 * videos. Instances come either from the no-argument constructor plus chained setters, which
 * Jackson can drive through the @JsonProperty setters, or from builder(), whose
 * VideoParentEntityBuilderImpl hands itself to the builder constructor. That constructor is the
 * one place where genres is turned into an immutable snapshot; every other field is taken over by
 * reference. equals, hashCode and toString each build on the Entity result from super before
 * adding this class's fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import android.support.v4.media.session.StringBuilderHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import modeldoc.ApiModel;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import fielddoc.Described;

/**
 * Jackson writes and reads the subtype name in a property called discriminator, and visible = true
 * keeps that property available to the bean during deserialization instead of consuming it.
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
public class VideoParentEntity extends Entity {

    public VideoParentEntity() {}

    /**
     * build() in VideoParentEntityBuilderImpl passes itself here, and super(...) fills the Entity
     * part from the same builder before any field of this class is set.
     */
    public VideoParentEntity(
        final VideoParentEntityBuilder<?, ?> videoParentEntityBuilder
    )
    {
        super( videoParentEntityBuilder );

        this.description = videoParentEntityBuilder.description;
        this.image = videoParentEntityBuilder.image;
        this.showCaseImage = videoParentEntityBuilder.showCaseImage;
        this.promoDescription = videoParentEntityBuilder.promoDescription;
        this.parentalRating = videoParentEntityBuilder.parentalRating;
        this.durationMillis = videoParentEntityBuilder.durationMillis;
        this.releaseYear = videoParentEntityBuilder.releaseYear;
        // Snapshots the builder's genres so that later builder calls cannot change this entity. A
        // null or empty list becomes Collections.emptyList(). A single element such as ["Drama"]
        // becomes a singletonList holding that element. A longer list such as ["Drama", "Comedy"]
        // is first copied into a new ArrayList and then wrapped as unmodifiable. In all three
        // cases the resulting list rejects add and clear.
        this.genres = videoParentEntityBuilder.genres == null || videoParentEntityBuilder.genres.isEmpty()
                ? Collections.emptyList()
                : videoParentEntityBuilder.genres.size() == 1
                ? Collections.singletonList( videoParentEntityBuilder.genres.get( 0 ) )
                : Collections.unmodifiableList( new ArrayList<>( videoParentEntityBuilder.genres ) );
        // From here on, values are shared with the builder rather than copied, so mutating a
        // nested object after build() also changes what this entity holds.
        this.cast = videoParentEntityBuilder.cast;
        this.channel = videoParentEntityBuilder.channel;
        this.seasons = videoParentEntityBuilder.seasons;
        this.subTypology = videoParentEntityBuilder.subTypology;
        this.mainVideo = videoParentEntityBuilder.mainVideo;
        this.relatedVideos = videoParentEntityBuilder.relatedVideos;
        this.externalUrl = videoParentEntityBuilder.externalUrl;
    }


    /**
     * Java serialization compares this id when reading, so changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    private String description;

    @JsonProperty
    @Valid
    @Described
    private Image image;

    @JsonProperty
    @Valid
    @Described
    private Image showCaseImage;

    @JsonProperty
    @Described
    private String promoDescription;

    @JsonProperty
    @Described
    private String parentalRating;

    /**
     * A boxed Long lets an absent duration stay null rather than 0, and equals and hashCode treat
     * null as a distinct value.
     */
    @JsonProperty
    @Described
    private Long durationMillis;

    /**
     * Held as free text; nothing in this class checks its format or range.
     */
    @JsonProperty
    @Described
    private String releaseYear;

    /**
     * This may be null, the immutable list made by the builder constructor, or whatever list
     * setGenres received, so whether it can be changed in place depends on how the object was
     * made.
     */
    @JsonProperty
    @Described
    private List<String> genres;

    @JsonProperty
    @Valid
    @Described
    private CastDetails cast;

    @JsonProperty
    @Valid
    @Described
    private ChannelEntity channel;

    @JsonProperty
    @Valid
    @Described
    private ContainerEntity seasons;

    @JsonProperty
    @Valid
    @Described
    private VideoParentSubTypology subTypology;

    @JsonProperty
    @Valid
    @Described
    private VideoPresentationEntity mainVideo;

    @JsonProperty
    @Valid
    @Described
    private ContainerEntity relatedVideos;

    @JsonProperty
    @Described
    private String externalUrl;


    /**
     * Entry point for building, for example
     * VideoParentEntity.builder().description("x").genres("Drama").build(); the wildcard return
     * type lets callers chain setters without naming the implementation class.
     */
    public static VideoParentEntityBuilder<?, ?> builder() {
        return new VideoParentEntityBuilderImpl();
    }

    /**
     * equals asks the other object's canEqual(this), so a subclass that overrides canEqual to
     * reject plain VideoParentEntity instances keeps equality symmetric between parent and child.
     */
    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VideoParentEntity;
    }

    /**
     * Clears the current genres list in place and returns this for chaining. The list must
     * therefore be non-null and support clear(). A list taken over through setGenres is the
     * caller's own, so the caller sees it emptied too.
     */
    public VideoParentEntity clearGenres() {
        genres.clear();
        return this;
    }

    /**
     * Checks identity, exact-type compatibility through mutual canEqual, and Entity's equals, then
     * compares the fifteen fields here. Every comparison is null-safe: two nulls count as equal,
     * and null against a value counts as different.
     */
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoParentEntity)) {
            return false;
        }
        final VideoParentEntity that = (VideoParentEntity) other;
        if (!that.canEqual(this)) {
            return false;
        }
        // This fails fast when the inherited Entity state differs, before any field of this class
        // is read.
        if (!super.equals(other)) {
            return false;
        }
        final Long durationMillis = getDurationMillis();
        final Long otherDurationMillis = that.getDurationMillis();
        if (durationMillis == null ? otherDurationMillis != null : !durationMillis.equals(otherDurationMillis)) {
            return false;
        }
        final String description = getDescription();
        final String otherDescription = that.getDescription();
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        final Image image = getImage();
        final Image otherImage = that.getImage();
        if (image == null ? otherImage != null : !image.equals(otherImage)) {
            return false;
        }
        final Image showCaseImage = getShowCaseImage();
        final Image otherShowCaseImage = that.getShowCaseImage();
        if (showCaseImage == null ? otherShowCaseImage != null : !showCaseImage.equals(otherShowCaseImage)) {
            return false;
        }
        final String promoDescription = getPromoDescription();
        final String otherPromoDescription = that.getPromoDescription();
        if (promoDescription == null ? otherPromoDescription != null : !promoDescription.equals(otherPromoDescription)) {
            return false;
        }
        final String parentalRating = getParentalRating();
        final String otherParentalRating = that.getParentalRating();
        if (parentalRating == null ? otherParentalRating != null : !parentalRating.equals(otherParentalRating)) {
            return false;
        }
        final String releaseYear = getReleaseYear();
        final String otherReleaseYear = that.getReleaseYear();
        if (releaseYear == null ? otherReleaseYear != null : !releaseYear.equals(otherReleaseYear)) {
            return false;
        }
        // List.equals compares elements in order, so an immutable snapshot and a mutable list with
        // the same genres compare equal, but the same genres in a different order do not.
        final List<String> genres = getGenres();
        final List<String> otherGenres = that.getGenres();
        if (genres == null ? otherGenres != null : !genres.equals(otherGenres)) {
            return false;
        }
        final CastDetails cast = getCast();
        final CastDetails otherCast = that.getCast();
        if (cast == null ? otherCast != null : !cast.equals(otherCast)) {
            return false;
        }
        final ChannelEntity channel = getChannel();
        final ChannelEntity otherChannel = that.getChannel();
        if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
            return false;
        }
        final ContainerEntity seasons = getSeasons();
        final ContainerEntity otherSeasons = that.getSeasons();
        if (seasons == null ? otherSeasons != null : !seasons.equals(otherSeasons)) {
            return false;
        }
        final VideoParentSubTypology subTypology = getSubTypology();
        final VideoParentSubTypology otherSubTypology = that.getSubTypology();
        if (subTypology == null ? otherSubTypology != null : !subTypology.equals(otherSubTypology)) {
            return false;
        }
        final VideoPresentationEntity mainVideo = getMainVideo();
        final VideoPresentationEntity otherMainVideo = that.getMainVideo();
        if (mainVideo == null ? otherMainVideo != null : !mainVideo.equals(otherMainVideo)) {
            return false;
        }
        final ContainerEntity relatedVideos = getRelatedVideos();
        final ContainerEntity otherRelatedVideos = that.getRelatedVideos();
        if (relatedVideos == null ? otherRelatedVideos != null : !relatedVideos.equals(otherRelatedVideos)) {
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
     * Folds super.hashCode() and the same fifteen fields that equals compares, using multiplier 59
     * and the value 43 for any null field, so equal objects hash alike. For example, with a super
     * hash of 7 and a null durationMillis, the first step gives 7 * 59 + 43 = 456. Later steps may
     * overflow int, which simply wraps around.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        final Long durationMillis = getDurationMillis();
        result = result * 59 + (durationMillis == null ? 43 : durationMillis.hashCode());
        final String description = getDescription();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        final Image image = getImage();
        result = result * 59 + (image == null ? 43 : image.hashCode());
        final Image showCaseImage = getShowCaseImage();
        result = result * 59 + (showCaseImage == null ? 43 : showCaseImage.hashCode());
        final String promoDescription = getPromoDescription();
        result = result * 59 + (promoDescription == null ? 43 : promoDescription.hashCode());
        final String parentalRating = getParentalRating();
        result = result * 59 + (parentalRating == null ? 43 : parentalRating.hashCode());
        final String releaseYear = getReleaseYear();
        result = result * 59 + (releaseYear == null ? 43 : releaseYear.hashCode());
        final List<String> genres = getGenres();
        result = result * 59 + (genres == null ? 43 : genres.hashCode());
        final CastDetails cast = getCast();
        result = result * 59 + (cast == null ? 43 : cast.hashCode());
        final ChannelEntity channel = getChannel();
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        final ContainerEntity seasons = getSeasons();
        result = result * 59 + (seasons == null ? 43 : seasons.hashCode());
        final VideoParentSubTypology subTypology = getSubTypology();
        result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
        final VideoPresentationEntity mainVideo = getMainVideo();
        result = result * 59 + (mainVideo == null ? 43 : mainVideo.hashCode());
        final ContainerEntity relatedVideos = getRelatedVideos();
        result = result * 59 + (relatedVideos == null ? 43 : relatedVideos.hashCode());
        final String externalUrl = getExternalUrl();
        return result * 59 + (externalUrl == null ? 43 : externalUrl.hashCode());
    }

    /**
     * Reads every field through its getter, so nested objects print through their own toString,
     * and the full descriptions and URL appear in the output.
     */
    @Override
    public String toString() {
        return "VideoParentEntity(super=" + super.toString() + ", description=" + getDescription() + ", image="
                + getImage() + ", showCaseImage=" + getShowCaseImage() + ", promoDescription=" + getPromoDescription()
                + ", parentalRating=" + getParentalRating() + ", durationMillis=" + getDurationMillis()
                + ", releaseYear=" + getReleaseYear() + ", genres=" + getGenres() + ", cast=" + getCast() + ", channel="
                + getChannel() + ", seasons=" + getSeasons() + ", subTypology=" + getSubTypology() + ", mainVideo="
                + getMainVideo() + ", relatedVideos=" + getRelatedVideos() + ", externalUrl=" + getExternalUrl() + ")";
    }

    public CastDetails getCast() {
        return cast;
    }

    public ChannelEntity getChannel() {
        return channel;
    }

    public String getDescription() {
        return description;
    }

    public Long getDurationMillis() {
        return durationMillis;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public List<String> getGenres() {
        return genres;
    }

    public Image getImage() {
        return image;
    }

    public VideoPresentationEntity getMainVideo() {
        return mainVideo;
    }

    public String getParentalRating() {
        return parentalRating;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public ContainerEntity getRelatedVideos() {
        return relatedVideos;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public ContainerEntity getSeasons() {
        return seasons;
    }

    public Image getShowCaseImage() {
        return showCaseImage;
    }

    public VideoParentSubTypology getSubTypology() {
        return subTypology;
    }

    @JsonProperty
    public VideoParentEntity setDescription(final String description) {
        this.description = description;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setImage(final Image image) {
        this.image = image;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setShowCaseImage(final Image showCaseImage) {
        this.showCaseImage = showCaseImage;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setPromoDescription(final String promoDescription) {
        this.promoDescription = promoDescription;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setParentalRating(final String parentalRating) {
        this.parentalRating = parentalRating;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setDurationMillis(Long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setReleaseYear(final String releaseYear) {
        this.releaseYear = releaseYear;
        return this;
    }

    /**
     * Stores the caller's list itself, accepting null, so later changes made through either
     * reference are visible to both.
     */
    @JsonProperty
    public VideoParentEntity setGenres(List<String> genres) {
        this.genres = genres;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setCast(final CastDetails cast) {
        this.cast = cast;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setChannel(final ChannelEntity channel) {
        this.channel = channel;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setSeasons(final ContainerEntity seasons) {
        this.seasons = seasons;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setSubTypology(final VideoParentSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setMainVideo(final VideoPresentationEntity mainVideo) {
        this.mainVideo = mainVideo;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setRelatedVideos(final ContainerEntity relatedVideos) {
        this.relatedVideos = relatedVideos;
        return this;
    }

    @JsonProperty
    public VideoParentEntity setExternalUrl(final String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    /**
     * A self-typed builder in which C is the entity produced and B is the concrete builder. This
     * lets setters inherited from EntityBuilder and those defined here return B, so chains keep
     * the subclass type. The fields mirror the entity's, except that genres collects into a
     * mutable ArrayList until the constructor snapshots it.
     */
    public static abstract class VideoParentEntityBuilder<C extends VideoParentEntity, B extends VideoParentEntityBuilder<C, B>> extends EntityBuilder<C, B>
    {
        private CastDetails cast;
        private ChannelEntity channel;
        private String description;
        private Long durationMillis;
        private String externalUrl;
        /**
         * Stays null until the first genres(...) call, which is why clearGenres checks for null
         * before clearing.
         */
        private ArrayList<String> genres;
        private Image image;
        private VideoPresentationEntity mainVideo;
        private String parentalRating;
        private String promoDescription;
        private ContainerEntity relatedVideos;
        private String releaseYear;
        private ContainerEntity seasons;
        private Image showCaseImage;
        private VideoParentSubTypology subTypology;

        @JsonProperty
        public B cast( CastDetails cast )
        {
            this.cast = cast;
            return self();
        }

        @JsonProperty
        public B channel( ChannelEntity channel )
        {
            this.channel = channel;
            return self();
        }

        /**
         * Lets one builder be reused with a fresh genre set; entities already built are unaffected
         * because the constructor copied the list.
         */
        public B clearGenres()
        {
            if ( this.genres != null )
                genres.clear();

            return self();
        }

        @JsonProperty
        public B description( String description )
        {
            this.description = description;
            return self();
        }

        @JsonProperty
        public B durationMillis( Long durationMillis )
        {
            this.durationMillis = durationMillis;
            return self();
        }

        @JsonProperty
        public B externalUrl( String externalUrl )
        {
            this.externalUrl = externalUrl;
            return self();
        }

        /**
         * Appends rather than replaces: genres(List.of("Drama")) followed by
         * genres(List.of("Comedy")) leaves [Drama, Comedy]. A null collection is rejected with
         * NullPointerException before the list is created, so the builder stays unchanged on that
         * failure.
         */
        @JsonProperty
        public B genres( Collection<? extends String> genres )
        {
            if ( genres == null )
                throw new NullPointerException( "genres cannot be null" );

            if ( this.genres == null )
                this.genres = new ArrayList<>();

            this.genres.addAll( genres );
            return self();
        }

        /**
         * Adds one genre to the same list that the collection form fills; there is no null check
         * here, so a null argument is added as a null element.
         */
        public B genres( String genres )
        {
            if ( this.genres == null )
                this.genres = new ArrayList<>();

            this.genres.add( genres );
            return self();
        }

        @JsonProperty
        public B image( Image image )
        {
            this.image = image;
            return self();
        }

        @JsonProperty
        public B mainVideo( VideoPresentationEntity mainVideo )
        {
            this.mainVideo = mainVideo;
            return self();
        }

        @JsonProperty
        public B parentalRating( String parentalRating )
        {
            this.parentalRating = parentalRating;
            return self();
        }

        @JsonProperty
        public B promoDescription( String promoDescription )
        {
            this.promoDescription = promoDescription;
            return self();
        }

        @JsonProperty
        public B relatedVideos( ContainerEntity relatedVideos )
        {
            this.relatedVideos = relatedVideos;
            return self();
        }

        @JsonProperty
        public B releaseYear( String releaseYear )
        {
            this.releaseYear = releaseYear;
            return self();
        }

        @JsonProperty
        public B seasons( ContainerEntity seasons )
        {
            this.seasons = seasons;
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

        /**
         * Prints the raw builder state, so genres shows null when nothing was added. The partly
         * built text, the final externalUrl and the closing parenthesis are handed to
         * StringBuilderHelper.appendAndBuild together.
         */
        @Override
        public String toString()
        {
            return StringBuilderHelper.appendAndBuild( new StringBuilder( "VideoParentEntity.VideoParentEntityBuilder(super=" )
                    .append( super.toString() ).append( ", description=" ).append( description ).append( ", image=" )
                    .append( image ).append( ", showCaseImage=" ).append( showCaseImage ).append( ", promoDescription=" )
                    .append( promoDescription ).append( ", parentalRating=" ).append( parentalRating )
                    .append( ", durationMillis=" ).append( durationMillis ).append( ", releaseYear=" ).append( releaseYear )
                    .append( ", genres=" ).append( genres ).append( ", cast=" ).append( cast ).append( ", channel=" )
                    .append( channel ).append( ", seasons=" ).append( seasons ).append( ", subTypology=" ).append( subTypology )
                    .append( ", mainVideo=" ).append( mainVideo ).append( ", relatedVideos=" ).append( relatedVideos )
                    .append( ", externalUrl=" ), externalUrl, ")" );
        }

        /**
         * Subclasses choose which entity type is produced; VideoParentEntityBuilderImpl returns a
         * plain VideoParentEntity.
         */
        @Override
        public abstract C build();

        /**
         * Must return this builder as B, because every setter returns self() to keep the concrete
         * type through a chain.
         */
        @Override
        public abstract B self();
    }

    /**
     * The concrete builder returned by builder(); its private constructor leaves that factory as
     * the way to obtain one.
     */
    public static final class VideoParentEntityBuilderImpl extends VideoParentEntityBuilder<VideoParentEntity, VideoParentEntityBuilderImpl> {

        private VideoParentEntityBuilderImpl() {}

        /**
         * Each call creates a new entity from the builder's current state, so build() can be
         * repeated. Successive entities share nested objects but each holds its own genres
         * snapshot.
         */
        @Override
        public VideoParentEntity build() {
            return new VideoParentEntity( this );
        }

        @Override
        public VideoParentEntityBuilderImpl self() {
            return this;
        }
    }

}
