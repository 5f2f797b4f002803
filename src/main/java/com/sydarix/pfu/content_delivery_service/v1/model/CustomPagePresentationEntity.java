/*
 * Carries a custom page's presentation data (page identifier, image and external URL) on top of
 * the inherited PresentationEntity fields, and is serialized by Jackson with a type name in the
 * "discriminator" property. An instance comes from the no-argument constructor plus chained
 * setters, or from builder(). The builder's implementation passes itself to a constructor that
 * calls super(builder) and then copies the three values. equals, hashCode and toString defer to
 * PresentationEntity first and then cover the three fields in one fixed order. No field here is
 * @NotNull, so each may be absent, and only a present image is validated inside.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import modeling.Data;

import documentation.Described;

/**
 * <p>The presentation of a custom page.</p>
 *
 */
@Data
@ApiModel
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "discriminator", visible = true)
public class CustomPagePresentationEntity extends PresentationEntity {

    private static final long serialVersionUID = 1;

    // main properties

    @Described
    @JsonProperty
    private String customPageId;

    @Described
    @Valid
    @JsonProperty
    private Image image;

    // extended properties

    @Described
    @JsonProperty
    private String externalUrl;

    /**
     * Leaves all three fields null, which is valid here because none is required; the chained
     * setters can fill them afterwards.
     */
    public CustomPagePresentationEntity() {}

    /**
     * The inherited fields are set by super(builder) before these three are copied as references
     * from the builder's staged values.
     */
    public CustomPagePresentationEntity(CustomPagePresentationEntityBuilder<?, ?> builder) {
        super(builder);
        customPageId = builder.customPageId;
        image = builder.image;
        externalUrl = builder.externalUrl;
    }

    /**
     * The only way to get a builder, because the implementation's constructor is private.
     */
    public static CustomPagePresentationEntityBuilder<?, ?> builder() {
        return new CustomPagePresentationEntityBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof CustomPagePresentationEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomPagePresentationEntity)) {
            return false;
        }
        CustomPagePresentationEntity other = (CustomPagePresentationEntity) o;
        // Asks the other object, so a subclass that overrides canEqual can refuse equality with
        // this class and keep equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // PresentationEntity's fields must match first; each local comparison then counts two
        // nulls as equal and null against a value as different.
        if (!super.equals(o)) {
            return false;
        }
        String thisCustomPageId = getCustomPageId();
        String otherCustomPageId = other.getCustomPageId();
        if (thisCustomPageId == null ? otherCustomPageId != null : !thisCustomPageId.equals(otherCustomPageId)) {
            return false;
        }
        Image thisImage = getImage();
        Image otherImage = other.getImage();
        if (thisImage == null ? otherImage != null : !thisImage.equals(otherImage)) {
            return false;
        }
        String thisExternalUrl = getExternalUrl();
        String otherExternalUrl = other.getExternalUrl();
        if (thisExternalUrl == null ? otherExternalUrl != null : !thisExternalUrl.equals(otherExternalUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*59 plus its hash, or 43 for null; with a super hash h
        // and all three fields null the result is ((h*59+43)*59+43)*59+43, and overflow wraps
        // within int.
        int result = super.hashCode();
        String thisCustomPageId = getCustomPageId();
        result = result * 59 + (thisCustomPageId == null ? 43 : thisCustomPageId.hashCode());
        Image thisImage = getImage();
        result = result * 59 + (thisImage == null ? 43 : thisImage.hashCode());
        String thisExternalUrl = getExternalUrl();
        return result * 59 + (thisExternalUrl == null ? 43 : thisExternalUrl.hashCode());
    }

    @Override
    public String toString() {
        return "CustomPagePresentationEntity(super=" + super.toString() + ", customPageId=" + getCustomPageId()
                + ", image=" + getImage() + ", externalUrl=" + getExternalUrl() + ")";
    }

    public String getCustomPageId() {
        return customPageId;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Image getImage() {
        return image;
    }

    @JsonProperty
    public CustomPagePresentationEntity setCustomPageId(String customPageId) {
        this.customPageId = customPageId;
        return this;
    }

    @JsonProperty
    public CustomPagePresentationEntity setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    @JsonProperty
    public CustomPagePresentationEntity setImage(Image image) {
        this.image = image;
        return this;
    }

    /**
     * Self-typed builder where C is the entity built and B the concrete builder, so every setter,
     * inherited ones included, returns B and chains without casts; values are staged here until
     * build().
     */
    public abstract static class CustomPagePresentationEntityBuilder<C extends CustomPagePresentationEntity, B extends CustomPagePresentationEntityBuilder<C, B>>
            extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private String customPageId;
        private String externalUrl;
        private Image image;

        @JsonProperty
        public B customPageId(String customPageId) {
            this.customPageId = customPageId;
            return self();
        }

        @JsonProperty
        public B externalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return self();
        }

        @JsonProperty
        public B image(Image image) {
            this.image = image;
            return self();
        }

        @Override
        public String toString() {
            // Prints the parent builder's text and the staged values; the last value and the
            // closing text go through StringHelper.append with the partly built StringBuilder.
            return StringHelper.append(new StringBuilder("CustomPagePresentationEntity.CustomPagePresentationEntityBuilder(super=")
                    .append(super.toString()).append(", customPageId=").append(customPageId).append(", image=")
                    .append(image).append(", externalUrl="), externalUrl, ")");
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * Final implementation that binds both type parameters to this class and is created only
     * through builder().
     */
    public static final class CustomPagePresentationEntityBuilderImpl
            extends CustomPagePresentationEntityBuilder<CustomPagePresentationEntity, CustomPagePresentationEntityBuilderImpl> {
        private CustomPagePresentationEntityBuilderImpl() {}

        @Override
        public CustomPagePresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public CustomPagePresentationEntity build() {
            // Each call makes a new entity from the values staged at that moment, so one builder
            // can be reused.
            return new CustomPagePresentationEntity(this);
        }
    }

}
