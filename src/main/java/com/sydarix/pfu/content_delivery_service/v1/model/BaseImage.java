/*
 * Holds a url and an identifier string for JSON exchange, with no validation constraints on
 * either. Instances come from the no-arg constructor with chained setters or from builder(). The
 * builder's build() passes itself to the constructor, which copies both values. equals, hashCode
 * and toString use both fields, url first.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import java.io.Serializable;

import datamodel.Data;

import description.Described;

@JsonInclude
@ApiModel
@Data
public class BaseImage implements Serializable {
    private static final long serialVersionUID = 1L;

    @Described
    @JsonProperty
    private String url;

    @Described
    @JsonProperty
    private String identifier;

    public BaseImage() {}

    /**
     * Builder fields that were never set arrive here as null.
     */
    public BaseImage(BaseImageBuilder<?, ?> builder) {
        url = builder.url;
        identifier = builder.identifier;
    }

    public static BaseImageBuilder<?, ?> builder() {
        return new BaseImageBuilderImpl();
    }

    /**
     * equals calls this on the other object, so a subclass can decline equality with a plain
     * BaseImage.
     */
    public boolean canEqual(Object o) {
        return o instanceof BaseImage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseImage)) {
            return false;
        }
        BaseImage other = (BaseImage) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String url = getUrl();
        String otherUrl = other.getUrl();
        // A null url matches only another null url. A mismatch returns false without checking
        // identifier.
        if (url == null ? otherUrl != null : !url.equals(otherUrl)) {
            return false;
        }
        String identifier = getIdentifier();
        String otherIdentifier = other.getIdentifier();
        return identifier == null ? otherIdentifier == null : identifier.equals(otherIdentifier);
    }

    @Override
    public int hashCode() {
        // Folds each field in as result * 59 plus its hash, or 43 for null. With both fields null
        // this gives 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
        int result = 1;
        String url = getUrl();
        result = result * 59 + (url == null ? 43 : url.hashCode());
        String identifier = getIdentifier();
        return result * 59 + (identifier == null ? 43 : identifier.hashCode());
    }

    @Override
    public String toString() {
        return "BaseImage(url=" + getUrl() + ", identifier=" + getIdentifier() + ")";
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUrl() {
        return url;
    }

    @JsonProperty
    public BaseImage setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * Returns this so calls chain, e.g. new BaseImage().setUrl(u).setIdentifier(i).
     */
    @JsonProperty
    public BaseImage setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * C and B are self-types, so subclass builders keep their own type through chained calls.
     */
    public abstract static class BaseImageBuilder<C extends BaseImage, B extends BaseImageBuilder<C, B>> {
        private String identifier;
        private String url;

        @JsonProperty
        public B identifier(String identifier) {
            this.identifier = identifier;
            return self();
        }

        @JsonProperty
        public B url(String url) {
            this.url = url;
            return self();
        }

        @Override
        public String toString() {
            return StringHelper.append(new StringBuilder("BaseImage.BaseImageBuilder(url=").append(url).append(", identifier="),
                    identifier, ")");
        }

        public abstract C build();

        public abstract B self();
    }

    public static final class BaseImageBuilderImpl extends BaseImageBuilder<BaseImage, BaseImageBuilderImpl> {
        /**
         * Private, so builders are obtained only through BaseImage.builder().
         */
        private BaseImageBuilderImpl() {}

        @Override
        public BaseImage build() {
            // Each call makes a new BaseImage from the builder's current values, and the builder
            // stays usable.
            return new BaseImage(this);
        }

        @Override
        public BaseImageBuilderImpl self() {
            return this;
        }
    }
}
