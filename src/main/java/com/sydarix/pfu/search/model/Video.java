/*
 * Holds video metadata on top of the shared Content fields and maps it to and from JSON, with the
 * concrete type written as a name in an "objectType" property. An instance comes either from the
 * no-argument constructor plus the fluent setters, which Jackson can use, or from builder(), whose
 * VideoBuilderImpl collects values and passes itself to the Video(VideoBuilder) constructor in
 * build(). equals, hashCode and toString each handle the Content part first through super and then
 * the nine local fields. The validation annotations mark which fields are required, but no code
 * here checks them.
 */
package com.sydarix.pfu.search.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import org.threeten.bp.Instant;

import datamodel.Data;

import describe.Described;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "objectType", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class Video extends Content {

    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Described
    @NotNull
    @Valid
    private Instant publicationDate;

    @JsonProperty
    @Described
    private String channel;

    @JsonProperty
    @Described
    private String showName;

    @JsonProperty
    @Described
    @NotNull
    private Long duration;

    @JsonProperty
    @Described
    private String channelSource;

    /**
     * Required in the same way as publicationDate and duration; equals compares it like any other
     * field, with no special identity role.
     */
    @JsonProperty
    @NotNull
    @Described
    private String referenceId;

    /**
     * The optional numbering fields are boxed, so "no season" is null and is never mistaken for
     * season 0.
     */
    @JsonProperty
    @Described
    private Integer seasonNumber;

    @JsonProperty
    @Described
    private Integer episodeNumber;

    @JsonProperty
    @Described
    private String externalUrl;

    /**
     * Every local field starts as null; Jackson fills them through the annotated setters.
     */
    public Video() {}

    /**
     * Copies builder fields by reference. The builder keeps its values, so each build() yields a
     * new Video that shares the same Instant instance. A new field must be copied here and also
     * added to equals, hashCode and toString.
     */
    public Video(VideoBuilder<?, ?> builder) {
        // Content copies its own fields from the same builder first, so the local assignments
        // below only cover Video's nine fields.
        super(builder);
        publicationDate = builder.publicationDate;
        channel = builder.channel;
        showName = builder.showName;
        duration = builder.duration;
        channelSource = builder.channelSource;
        referenceId = builder.referenceId;
        seasonNumber = builder.seasonNumber;
        episodeNumber = builder.episodeNumber;
        externalUrl = builder.externalUrl;
    }

    /**
     * Each call returns a new builder with every field null; build() does not check required
     * fields, so skipping publicationDate yields a Video whose publicationDate is null.
     */
    public static VideoBuilder<?, ?> builder() {
        return new VideoBuilderImpl();
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, so that a
     * plain Video and that subclass never compare equal in either direction.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof Video;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Video)) {
            return false;
        }
        Video other = (Video) o;
        // The reverse check keeps equals symmetric: if o is a subclass whose canEqual rejects
        // Video, video.equals(sub) returns false just as sub.equals(video) does.
        if (!other.canEqual(this)) {
            return false;
        }
        // Compares the inherited Content state before any local field; the call receives o itself,
        // which is the same object as other.
        if (!super.equals(o)) {
            return false;
        }
        Long duration = getDuration();
        Long otherDuration = other.getDuration();
        // Null-safe comparison used for every field below: two nulls match, null against 120L does
        // not, and 120L against 120L matches through Long.equals.
        if (duration == null ? otherDuration != null : !duration.equals(otherDuration)) {
            return false;
        }
        Integer seasonNumber = getSeasonNumber();
        Integer otherSeasonNumber = other.getSeasonNumber();
        if (seasonNumber == null ? otherSeasonNumber != null : !seasonNumber.equals(otherSeasonNumber)) {
            return false;
        }
        Integer episodeNumber = getEpisodeNumber();
        Integer otherEpisodeNumber = other.getEpisodeNumber();
        if (episodeNumber == null ? otherEpisodeNumber != null : !episodeNumber.equals(otherEpisodeNumber)) {
            return false;
        }
        Instant publicationDate = getPublicationDate();
        Instant otherPublicationDate = other.getPublicationDate();
        // Instant.equals compares the time value, so two separate Instant objects for the same
        // moment count as equal.
        if (publicationDate == null ? otherPublicationDate != null : !publicationDate.equals(otherPublicationDate)) {
            return false;
        }
        String channel = getChannel();
        String otherChannel = other.getChannel();
        if (channel == null ? otherChannel != null : !channel.equals(otherChannel)) {
            return false;
        }
        String showName = getShowName();
        String otherShowName = other.getShowName();
        if (showName == null ? otherShowName != null : !showName.equals(otherShowName)) {
            return false;
        }
        String channelSource = getChannelSource();
        String otherChannelSource = other.getChannelSource();
        if (channelSource == null ? otherChannelSource != null : !channelSource.equals(otherChannelSource)) {
            return false;
        }
        String referenceId = getReferenceId();
        String otherReferenceId = other.getReferenceId();
        if (referenceId == null ? otherReferenceId != null : !referenceId.equals(otherReferenceId)) {
            return false;
        }
        String externalUrl = getExternalUrl();
        String otherExternalUrl = other.getExternalUrl();
        if (externalUrl == null ? otherExternalUrl != null : !externalUrl.equals(otherExternalUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the Content hash and folds in each field as result * 59 + fieldHash, with 43
        // standing in for null. The fields come in the same order equals checks them, and overflow
        // wraps silently. Example: from 1 with only duration 5 set, duration gives 1*59+5 = 64,
        // and seasonNumber null gives 64*59+43 = 3819.
        int result = super.hashCode();
        Long duration = getDuration();
        result = result * 59 + (duration == null ? 43 : duration.hashCode());
        Integer seasonNumber = getSeasonNumber();
        result = result * 59 + (seasonNumber == null ? 43 : seasonNumber.hashCode());
        Integer episodeNumber = getEpisodeNumber();
        result = result * 59 + (episodeNumber == null ? 43 : episodeNumber.hashCode());
        Instant publicationDate = getPublicationDate();
        result = result * 59 + (publicationDate == null ? 43 : publicationDate.hashCode());
        String channel = getChannel();
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        String showName = getShowName();
        result = result * 59 + (showName == null ? 43 : showName.hashCode());
        String channelSource = getChannelSource();
        result = result * 59 + (channelSource == null ? 43 : channelSource.hashCode());
        String referenceId = getReferenceId();
        result = result * 59 + (referenceId == null ? 43 : referenceId.hashCode());
        String externalUrl = getExternalUrl();
        return result * 59 + (externalUrl == null ? 43 : externalUrl.hashCode());
    }

    @Override
    public String toString() {
        // Reads through the getters, so a subclass that overrides a getter changes this text; the
        // Content part appears nested inside "super=".
        return "Video(super=" + super.toString() + ", publicationDate=" + getPublicationDate() + ", channel="
                + getChannel() + ", showName=" + getShowName() + ", duration=" + getDuration() + ", channelSource="
                + getChannelSource() + ", referenceId=" + getReferenceId() + ", seasonNumber=" + getSeasonNumber()
                + ", episodeNumber=" + getEpisodeNumber() + ", externalUrl=" + getExternalUrl() + ")";
    }

    public Instant getPublicationDate() {
        return publicationDate;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public Long getDuration() {
        return duration;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getShowName() {
        return showName;
    }

    @JsonProperty
    public Video setPublicationDate(Instant publicationDate) {
        this.publicationDate = publicationDate;
        return this;
    }

    @JsonProperty
    public Video setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @JsonProperty
    public Video setChannelSource(String channelSource) {
        this.channelSource = channelSource;
        return this;
    }

    @JsonProperty
    public Video setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    @JsonProperty
    public Video setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
        return this;
    }

    @JsonProperty
    public Video setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    @JsonProperty
    public Video setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    @JsonProperty
    public Video setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
        return this;
    }

    @JsonProperty
    public Video setShowName(String showName) {
        this.showName = showName;
        return this;
    }

    /**
     * The self-referencing B type lets chained calls keep returning the concrete builder type, so
     * a builder for a Video subclass can still call its own methods after duration(...) or
     * channel(...).
     */
    public abstract static class VideoBuilder<C extends Video, B extends VideoBuilder<C, B>>
            extends Content.ContentBuilder<C, B> {
        private String channel;
        private String channelSource;
        private Long duration;
        private Integer episodeNumber;
        private String externalUrl;
        private Instant publicationDate;
        private String referenceId;
        private Integer seasonNumber;
        private String showName;

        @JsonProperty
        public B channel(String channel) {
            this.channel = channel;
            // self() rather than this gives the caller the B type, which only the concrete builder
            // can supply.
            return self();
        }

        @JsonProperty
        public B channelSource(String channelSource) {
            this.channelSource = channelSource;
            return self();
        }

        @JsonProperty
        public B duration(Long duration) {
            this.duration = duration;
            return self();
        }

        @JsonProperty
        public B episodeNumber(Integer episodeNumber) {
            this.episodeNumber = episodeNumber;
            return self();
        }

        @JsonProperty
        public B externalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return self();
        }

        @JsonProperty
        public B publicationDate(Instant publicationDate) {
            this.publicationDate = publicationDate;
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
        public B showName(String showName) {
            this.showName = showName;
            return self();
        }

        @Override
        public String toString() {
            // Shows the builder's current field values, including nulls, not those of any Video it
            // has built.
            return StringHelper.append(new StringBuilder("Video.VideoBuilder(super=").append(super.toString())
                    .append(", publicationDate=").append(publicationDate).append(", channel=").append(channel)
                    .append(", showName=").append(showName).append(", duration=").append(duration)
                    .append(", channelSource=").append(channelSource).append(", referenceId=").append(referenceId)
                    .append(", seasonNumber=").append(seasonNumber).append(", episodeNumber=").append(episodeNumber)
                    .append(", externalUrl="), externalUrl, ")");
        }

        /**
         * Left abstract so each concrete builder returns its own result type C.
         */
        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * The private constructor means this builder is obtained only through Video.builder().
     */
    public static final class VideoBuilderImpl extends VideoBuilder<Video, VideoBuilderImpl> {
        private VideoBuilderImpl() {}

        @Override
        public VideoBuilderImpl self() {
            return this;
        }

        @Override
        public Video build() {
            // Each call constructs a new Video from the builder's current values, so the builder
            // can be changed and built again afterwards.
            return new Video(this);
        }
    }
}
