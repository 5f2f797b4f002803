/*
 * Carries four Boolean publicity flags for a story. The flags can be set by Jackson through the
 * fluent setters or through the builder returned by builder(). The builder only stores the four
 * values, and build passes the builder to the builder constructor, which copies them unchanged
 * without checking the NotNull constraints. equals and hashCode compare and hash all four flags.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apidoc.ApiModel;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import modelmeta.Data;

import exposure.Described;

import exposure.ExposedModel;

@JsonInclude
@Data
@ApiModel
@ExposedModel
public class StoryPublicityMetadata implements Serializable {
    
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Described
    private Boolean sponsored;

    @JsonProperty
    @NotNull
    @Described
    private Boolean sponsorBypass;

    @JsonProperty
    @NotNull
    @Described
    private Boolean publiReportage;

    @JsonProperty
    @NotNull
    @Described
    private Boolean noPub;

    /**
     * Leaves all four flags null until setters or Jackson fill them.
     */
    public StoryPublicityMetadata() {
    }

    /**
     * Reads the builder's private fields directly and copies them without null checks.
     */
    public StoryPublicityMetadata(StoryPublicityMetadataBuilder<?, ?> builder) {
        this.sponsored = builder.sponsored;
        this.sponsorBypass = builder.sponsorBypass;
        this.publiReportage = builder.publiReportage;
        this.noPub = builder.noPub;
    }

    public static StoryPublicityMetadataBuilder<?, ?> builder() {
        return new StoryPublicityMetadataBuilderImpl();
    }

    public Boolean getSponsored() {
        return sponsored;
    }

    public Boolean getSponsorBypass() {
        return sponsorBypass;
    }

    public Boolean getPubliReportage() {
        return publiReportage;
    }

    public Boolean getNoPub() {
        return noPub;
    }

    /**
     * Each setter returns this so calls can be chained, and Jackson uses them when reading JSON.
     */
    @JsonProperty
    public StoryPublicityMetadata setSponsored(Boolean sponsored) {
        this.sponsored = sponsored;
        return this;
    }

    @JsonProperty
    public StoryPublicityMetadata setSponsorBypass(Boolean sponsorBypass) {
        this.sponsorBypass = sponsorBypass;
        return this;
    }

    @JsonProperty
    public StoryPublicityMetadata setPubliReportage(Boolean publiReportage) {
        this.publiReportage = publiReportage;
        return this;
    }

    @JsonProperty
    public StoryPublicityMetadata setNoPub(Boolean noPub) {
        this.noPub = noPub;
        return this;
    }

    /**
     * There is no superclass here, so this is a plain method; a subclass can override it to refuse
     * equality with plain StoryPublicityMetadata instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof StoryPublicityMetadata;
    }

    /**
     * Compares the four flags null-safely after the swapped canEqual check, so two instances with
     * the same flags, including the same nulls, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoryPublicityMetadata)) {
            return false;
        }
        StoryPublicityMetadata other = (StoryPublicityMetadata) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Boolean sponsored = getSponsored();
        Boolean otherSponsored = other.getSponsored();
        if (sponsored == null ? otherSponsored != null : !sponsored.equals(otherSponsored)) {
            return false;
        }
        Boolean sponsorBypass = getSponsorBypass();
        Boolean otherSponsorBypass = other.getSponsorBypass();
        if (sponsorBypass == null ? otherSponsorBypass != null : !sponsorBypass.equals(otherSponsorBypass)) {
            return false;
        }
        Boolean publiReportage = getPubliReportage();
        Boolean otherPubliReportage = other.getPubliReportage();
        if (publiReportage == null ? otherPubliReportage != null : !publiReportage.equals(otherPubliReportage)) {
            return false;
        }
        Boolean noPub = getNoPub();
        Boolean otherNoPub = other.getNoPub();
        if (noPub == null ? otherNoPub != null : !noPub.equals(otherNoPub)) {
            return false;
        }
        return true;
    }

    /**
     * With all four flags null the result is 1 * 59 + 43 = 102, then 6061, 357642 and finally
     * 21100921. Boolean.TRUE hashes to 1231 and FALSE to 1237, so true, false and null each
     * contribute differently.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Boolean sponsored = getSponsored();
        result = result * 59 + (sponsored == null ? 43 : sponsored.hashCode());
        Boolean sponsorBypass = getSponsorBypass();
        result = result * 59 + (sponsorBypass == null ? 43 : sponsorBypass.hashCode());
        Boolean publiReportage = getPubliReportage();
        result = result * 59 + (publiReportage == null ? 43 : publiReportage.hashCode());
        Boolean noPub = getNoPub();
        result = result * 59 + (noPub == null ? 43 : noPub.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StoryPublicityMetadata(sponsored=" + getSponsored() + ", sponsorBypass=" + getSponsorBypass()
                + ", publiReportage=" + getPubliReportage() + ", noPub=" + getNoPub() + ")";
    }

    /**
     * The recursive type parameters let a subclass builder keep its own type through self() while
     * it inherits these four setters.
     */
    public abstract static class StoryPublicityMetadataBuilder<
            C extends StoryPublicityMetadata,
            B extends StoryPublicityMetadataBuilder<C, B>> {
        private Boolean sponsored;
        private Boolean sponsorBypass;
        private Boolean publiReportage;
        private Boolean noPub;

        @JsonProperty
        public B sponsored(Boolean sponsored) {
            this.sponsored = sponsored;
            return self();
        }

        @JsonProperty
        public B sponsorBypass(Boolean sponsorBypass) {
            this.sponsorBypass = sponsorBypass;
            return self();
        }

        @JsonProperty
        public B publiReportage(Boolean publiReportage) {
            this.publiReportage = publiReportage;
            return self();
        }

        @JsonProperty
        public B noPub(Boolean noPub) {
            this.noPub = noPub;
            return self();
        }

        @Override
        public String toString() {
            return "StoryPublicityMetadata.StoryPublicityMetadataBuilder(sponsored=" + sponsored + ", sponsorBypass="
                    + sponsorBypass + ", publiReportage=" + publiReportage + ", noPub=" + noPub + ")";
        }

        public abstract C build();

        public abstract B self();
    }

    /**
     * The only concrete builder; its private constructor means that outside the enclosing class it
     * is reached through builder().
     */
    public static final class StoryPublicityMetadataBuilderImpl extends
            StoryPublicityMetadataBuilder<StoryPublicityMetadata, StoryPublicityMetadataBuilderImpl> {
        private StoryPublicityMetadataBuilderImpl() {
        }

        @Override
        public StoryPublicityMetadata build() {
            return new StoryPublicityMetadata(this);
        }

        @Override
        public StoryPublicityMetadataBuilderImpl self() {
            return this;
        }
    }
}
