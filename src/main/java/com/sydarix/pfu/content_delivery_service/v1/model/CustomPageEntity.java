/*
 * Holds a custom page's description, identifier, label, image and optional external URL on top of
 * the inherited Entity fields, and maps them to JSON through Jackson with a type name in the
 * "discriminator" property. An instance comes either from the no-argument constructor followed by
 * chained setters, or from builder(). The builder's implementation collects values and passes
 * itself to the constructor, which calls super(builder) before copying the five values. equals,
 * hashCode and toString each handle Entity first and then the five fields in one fixed order, and
 * canEqual keeps equality symmetric with subclasses. Bean validation requires the four main fields
 * to be non-null and checks inside the image.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import modeling.Data;

import documentation.Described;

import documentation.ExposedModel;

/**
 * <p>A custom page, with its label, description, image and optional external URL.</p>
 *
 */
@Data
@ApiModel
@JsonInclude
@ExposedModel
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "discriminator", visible = true)
public class CustomPageEntity extends Entity {

    private static final long serialVersionUID = 1;

    // main properties

    @Described
    @NotNull
    @JsonProperty
    private String description;

    @Described
    @NotNull
    @JsonProperty
    private String customPageId;

    @Described
    @NotNull
    @JsonProperty
    private String label;

    @Described
    @Valid
    @NotNull
    @JsonProperty
    private Image image;

    // extended properties

    @Described
    @JsonProperty
    private String externalUrl;

    public CustomPageEntity() {}

    /**
     * super(builder) runs first so the inherited Entity fields come from the same builder; the
     * five values are then copied as references, so later changes to the same Image object show
     * through this entity.
     */
    public CustomPageEntity(CustomPageEntityBuilder<?, ?> builder) {
        super(builder);
        description = builder.description;
        customPageId = builder.customPageId;
        label = builder.label;
        image = builder.image;
        externalUrl = builder.externalUrl;
    }

    /**
     * The only way to obtain a builder, because the implementation's constructor is private; the
     * wildcard type still chains because every setter returns self().
     */
    public static CustomPageEntityBuilder<?, ?> builder() {
        return new CustomPageEntityBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        // A subclass that adds fields can override this to reject plain CustomPageEntity
        // instances, which keeps equals symmetric across the hierarchy.
        return o instanceof CustomPageEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomPageEntity)) {
            return false;
        }
        CustomPageEntity other = (CustomPageEntity) o;
        // Asks the other object rather than this one, so a subclass on the other side can refuse
        // equality even though it passed the instanceof test.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited Entity fields must match before the five local fields are compared; each
        // comparison counts two nulls as equal and null against a value as different.
        if (!super.equals(o)) {
            return false;
        }
        String thisDescription = getDescription();
        String otherDescription = other.getDescription();
        if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
            return false;
        }
        String thisCustomPageId = getCustomPageId();
        String otherCustomPageId = other.getCustomPageId();
        if (thisCustomPageId == null ? otherCustomPageId != null : !thisCustomPageId.equals(otherCustomPageId)) {
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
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
        // Starts from Entity's hash and folds in each field as result*59 plus its hash, using 43
        // for null, in the same order equals uses; from a base of 1, a null description gives
        // 1*59+43 = 102, and int overflow simply wraps.
        int result = super.hashCode();
        String thisDescription = getDescription();
        result = result * 59 + (thisDescription == null ? 43 : thisDescription.hashCode());
        String thisCustomPageId = getCustomPageId();
        result = result * 59 + (thisCustomPageId == null ? 43 : thisCustomPageId.hashCode());
        String thisLabel = getLabel();
        result = result * 59 + (thisLabel == null ? 43 : thisLabel.hashCode());
        Image thisImage = getImage();
        result = result * 59 + (thisImage == null ? 43 : thisImage.hashCode());
        String thisExternalUrl = getExternalUrl();
        return result * 59 + (thisExternalUrl == null ? 43 : thisExternalUrl.hashCode());
    }

    @Override
    public String toString() {
        return "CustomPageEntity(super=" + super.toString() + ", description=" + getDescription() + ", customPageId="
                + getCustomPageId() + ", label=" + getLabel() + ", image=" + getImage() + ", externalUrl="
                + getExternalUrl() + ")";
    }

    public String getCustomPageId() {
        return customPageId;
    }

    public String getDescription() {
        return description;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Image getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The setters return this so calls can be chained on an existing entity; they perform no
     * validation, which happens only when bean validation is run.
     */
    @JsonProperty
    public CustomPageEntity setCustomPageId(String customPageId) {
        this.customPageId = customPageId;
        return this;
    }

    @JsonProperty
    public CustomPageEntity setDescription(String description) {
        this.description = description;
        return this;
    }

    @JsonProperty
    public CustomPageEntity setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    @JsonProperty
    public CustomPageEntity setImage(Image image) {
        this.image = image;
        return this;
    }

    @JsonProperty
    public CustomPageEntity setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Self-typed builder where C is the entity produced and B the concrete builder, so methods
     * inherited from Entity.EntityBuilder and those declared here all return B and chain without
     * casts; values wait in these fields until build() hands the builder to the entity
     * constructor.
     */
    public abstract static class CustomPageEntityBuilder<C extends CustomPageEntity, B extends CustomPageEntityBuilder<C, B>>
            extends Entity.EntityBuilder<C, B> {
        private String customPageId;
        private String description;
        private String externalUrl;
        private Image image;
        private String label;

        @JsonProperty
        public B customPageId(String customPageId) {
            this.customPageId = customPageId;
            return self();
        }

        @JsonProperty
        public B description(String description) {
            this.description = description;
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

        @JsonProperty
        public B label(String label) {
            this.label = label;
            return self();
        }

        @Override
        public String toString() {
            // Prints the parent builder's text followed by the staged values; the last value and
            // the closing parenthesis are passed to StringHelper.append together with the partly
            // filled StringBuilder.
            return StringHelper.append(new StringBuilder("CustomPageEntity.CustomPageEntityBuilder(super=").append(super.toString())
                    .append(", description=").append(description).append(", customPageId=").append(customPageId)
                    .append(", label=").append(label).append(", image=").append(image).append(", externalUrl="),
                    externalUrl, ")");
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * Final implementation with a private constructor that fixes both type parameters to this
     * class, so builder() is its only creator.
     */
    public static final class CustomPageEntityBuilderImpl
            extends CustomPageEntityBuilder<CustomPageEntity, CustomPageEntityBuilderImpl> {
        private CustomPageEntityBuilderImpl() {}

        @Override
        public CustomPageEntityBuilderImpl self() {
            return this;
        }

        @Override
        public CustomPageEntity build() {
            // Every call creates a new entity from the values staged at that moment, so one
            // builder can produce several entities.
            return new CustomPageEntity(this);
        }
    }

}
