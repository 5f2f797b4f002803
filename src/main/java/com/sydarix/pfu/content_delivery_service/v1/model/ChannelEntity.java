/*
 * Models a channel as a JSON-mapped, validatable subtype of Entity that carries a description, a
 * slogan, a header image, five logo variants and optional known entities. Instances come either
 * from the no-argument constructor plus chained setters, or from builder(), whose builder stages
 * values and hands itself to the copying constructor when build() is called. Equality, hashing and
 * toString first fold in the inherited Entity state and then the nine channel fields in a fixed
 * order. Adding a field therefore means updating the constructor, the builder, equals, hashCode
 * and toString together.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import na.c_2;

import vv.b_2;

/**
 * Jackson writes and reads the logical type name in a property called discriminator. visible=true
 * keeps that property available to ordinary property binding instead of consuming it only during
 * type resolution.
 */
@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, property="discriminator", visible=true, use=JsonTypeInfo.Id.NAME)
@JsonInclude
@a_2
@c_2
public class ChannelEntity extends Entity {
    /**
     * Java serialization checks this fixed id when reading, so an incompatible change to the
     * fields needs a new value.
     */
    private static final long serialVersionUID = 1L;

    /** Channel description. */
    @JsonProperty
    @NotNull
    @b_2
    private String description;

    /** Channel slogan. */
    @JsonProperty
    @b_2
    private String slogan;

    /** Channel header image. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image headerImage;

    /** Default channel logo. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image logo;

    /** Channel logo in black. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image blackLogo;

    /** Channel logo in white. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image whiteLogo;

    /** Channel logo in color. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image colorLogo;

    /** Channel logo in inversed color. */
    @Valid
    @JsonProperty
    @NotNull
    @b_2
    private Image inverseLogo;

    /** Additional objects known for this channel. */
    @Valid
    @JsonProperty
    @b_2
    private ChannelKnownEntities knownEntities;

    public ChannelEntity() {}

    public ChannelEntity(ChannelEntityBuilder<?, ?> builder) {
        super(builder);
        description = builder.description;
        slogan = builder.slogan;
        headerImage = builder.headerImage;
        logo = builder.logo;
        blackLogo = builder.blackLogo;
        whiteLogo = builder.whiteLogo;
        colorLogo = builder.colorLogo;
        inverseLogo = builder.inverseLogo;
        knownEntities = builder.knownEntities;
    }

    /**
     * Returns a fresh builder. The wildcard types let callers chain the setters and call build()
     * without naming the concrete builder class.
     */
    public static ChannelEntityBuilder<?, ?> builder() {
        return new ChannelEntityBuilderImpl();
    }

    public String getDescription() {
        return description;
    }

    public String getSlogan() {
        return slogan;
    }

    public Image getHeaderImage() {
        return headerImage;
    }

    public Image getLogo() {
        return logo;
    }

    public Image getBlackLogo() {
        return blackLogo;
    }

    public Image getWhiteLogo() {
        return whiteLogo;
    }

    public Image getColorLogo() {
        return colorLogo;
    }

    public Image getInverseLogo() {
        return inverseLogo;
    }

    public ChannelKnownEntities getKnownEntities() {
        return knownEntities;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * ChannelEntity().setSlogan(s).setLogo(img). They do no null checks, so validation is the only
     * guard for the required fields.
     */
    @JsonProperty
    public ChannelEntity setDescription(String description) {
        this.description = description;
        return this;
    }

    @JsonProperty
    public ChannelEntity setSlogan(String slogan) {
        this.slogan = slogan;
        return this;
    }

    @JsonProperty
    public ChannelEntity setHeaderImage(Image headerImage) {
        this.headerImage = headerImage;
        return this;
    }

    @JsonProperty
    public ChannelEntity setLogo(Image logo) {
        this.logo = logo;
        return this;
    }

    @JsonProperty
    public ChannelEntity setBlackLogo(Image blackLogo) {
        this.blackLogo = blackLogo;
        return this;
    }

    @JsonProperty
    public ChannelEntity setWhiteLogo(Image whiteLogo) {
        this.whiteLogo = whiteLogo;
        return this;
    }

    @JsonProperty
    public ChannelEntity setColorLogo(Image colorLogo) {
        this.colorLogo = colorLogo;
        return this;
    }

    @JsonProperty
    public ChannelEntity setInverseLogo(Image inverseLogo) {
        this.inverseLogo = inverseLogo;
        return this;
    }

    @JsonProperty
    public ChannelEntity setKnownEntities(ChannelKnownEntities knownEntities) {
        this.knownEntities = knownEntities;
        return this;
    }

    /**
     * Overridden so that a subclass which overrides it again can refuse to equal a plain
     * ChannelEntity, which keeps equals symmetric across the hierarchy.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof ChannelEntity;
    }

    /**
     * Two channels are equal only if each accepts the other through canEqual, the inherited
     * comparison passes, and all nine fields match by equals. Two nulls count as equal, while null
     * against non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChannelEntity)) {
            return false;
        }
        ChannelEntity other = (ChannelEntity) o;
        // The other object is asked, not this one, so a subclass instance compared with a plain
        // ChannelEntity is rejected whichever side calls equals.
        if (!other.canEqual(this)) {
            return false;
        }
        // Inherited state is compared before the channel fields, so a mismatch there returns early
        // without reading the images.
        if (!super.equals(o)) {
            return false;
        }
        String description = getDescription();
        String otherDescription = other.getDescription();
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
            return false;
        }
        String slogan = getSlogan();
        String otherSlogan = other.getSlogan();
        if (slogan == null ? otherSlogan != null : !slogan.equals(otherSlogan)) {
            return false;
        }
        Image headerImage = getHeaderImage();
        Image otherHeaderImage = other.getHeaderImage();
        if (headerImage == null ? otherHeaderImage != null : !headerImage.equals(otherHeaderImage)) {
            return false;
        }
        Image logo = getLogo();
        Image otherLogo = other.getLogo();
        if (logo == null ? otherLogo != null : !logo.equals(otherLogo)) {
            return false;
        }
        Image blackLogo = getBlackLogo();
        Image otherBlackLogo = other.getBlackLogo();
        if (blackLogo == null ? otherBlackLogo != null : !blackLogo.equals(otherBlackLogo)) {
            return false;
        }
        Image whiteLogo = getWhiteLogo();
        Image otherWhiteLogo = other.getWhiteLogo();
        if (whiteLogo == null ? otherWhiteLogo != null : !whiteLogo.equals(otherWhiteLogo)) {
            return false;
        }
        Image colorLogo = getColorLogo();
        Image otherColorLogo = other.getColorLogo();
        if (colorLogo == null ? otherColorLogo != null : !colorLogo.equals(otherColorLogo)) {
            return false;
        }
        Image inverseLogo = getInverseLogo();
        Image otherInverseLogo = other.getInverseLogo();
        if (inverseLogo == null ? otherInverseLogo != null : !inverseLogo.equals(otherInverseLogo)) {
            return false;
        }
        ChannelKnownEntities knownEntities = getKnownEntities();
        ChannelKnownEntities otherKnownEntities = other.getKnownEntities();
        if (knownEntities == null ? otherKnownEntities != null : !knownEntities.equals(otherKnownEntities)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with the inherited hash and folds in each field as result * 59 + field hash, using 43
     * for null. For example, an inherited hash of 1 and a null description give 1 * 59 + 43 = 102
     * after the first step. The field order matches equals, so equal objects hash alike, and int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        String description = getDescription();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        String slogan = getSlogan();
        result = result * 59 + (slogan == null ? 43 : slogan.hashCode());
        Image headerImage = getHeaderImage();
        result = result * 59 + (headerImage == null ? 43 : headerImage.hashCode());
        Image logo = getLogo();
        result = result * 59 + (logo == null ? 43 : logo.hashCode());
        Image blackLogo = getBlackLogo();
        result = result * 59 + (blackLogo == null ? 43 : blackLogo.hashCode());
        Image whiteLogo = getWhiteLogo();
        result = result * 59 + (whiteLogo == null ? 43 : whiteLogo.hashCode());
        Image colorLogo = getColorLogo();
        result = result * 59 + (colorLogo == null ? 43 : colorLogo.hashCode());
        Image inverseLogo = getInverseLogo();
        result = result * 59 + (inverseLogo == null ? 43 : inverseLogo.hashCode());
        ChannelKnownEntities knownEntities = getKnownEntities();
        return result * 59 + (knownEntities == null ? 43 : knownEntities.hashCode());
    }

    /**
     * The nested images and known entities are rendered through their own toString, after the
     * inherited text.
     */
    @Override
    public String toString() {
        return "ChannelEntity(super=" + super.toString() + ", description=" + getDescription() + ", slogan="
                + getSlogan() + ", headerImage=" + getHeaderImage() + ", logo=" + getLogo() + ", blackLogo="
                + getBlackLogo() + ", whiteLogo=" + getWhiteLogo() + ", colorLogo=" + getColorLogo() + ", inverseLogo="
                + getInverseLogo() + ", knownEntities=" + getKnownEntities() + ")";
    }

    /**
     * Object Builder
     */
    public static abstract class ChannelEntityBuilder<C extends ChannelEntity, B extends ChannelEntityBuilder<C, B>> extends EntityBuilder<C, B> {
        /**
         * These fields stage the channel values. Each stays null until its method is called, and
         * the ChannelEntity constructor reads them directly.
         */
        private String description;
        private String slogan;
        private Image headerImage;
        private Image logo;
        private Image blackLogo;
        private Image whiteLogo;
        private Image colorLogo;
        private Image inverseLogo;
        private ChannelKnownEntities knownEntities;

        /**
         * Each method stores its value and returns self(), so the chain keeps the concrete builder
         * type B instead of falling back to this abstract class.
         */
        @JsonProperty
        public B description(String description){
            this.description = description;
            return self();
        }
        @JsonProperty
        public B slogan(String slogan){
            this.slogan = slogan;
            return self();
        }
        @JsonProperty
        public B headerImage(Image headerImage){
            this.headerImage = headerImage;
            return self();
        }
        @JsonProperty
        public B logo(Image logo){
            this.logo = logo;
            return self();
        }
        @JsonProperty
        public B blackLogo(Image blackLogo){
            this.blackLogo = blackLogo;
            return self();
        }        
        @JsonProperty
        public B whiteLogo(Image whiteLogo){
            this.whiteLogo = whiteLogo;
            return self();
        }        
        @JsonProperty
        public B colorLogo(Image colorLogo){
            this.colorLogo = colorLogo;
            return self();
        }        
        @JsonProperty
        public B inverseLogo(Image inverseLogo){
            this.inverseLogo = inverseLogo;
            return self();
        }              
        @JsonProperty
        public B knownEntities(ChannelKnownEntities knownEntities){
            this.knownEntities = knownEntities;
            return self();
        }

        /**
         * Left abstract so each concrete builder creates its own entity type C.
         */
        @Override
        public abstract C build();

        /**
         * Concrete builders return themselves here, and every chaining method depends on it.
         */
        @Override
        public abstract B self();

        @Override
        public String toString() {
            return "ChannelEntity.ChannelEntityBuilder(super=" + super.toString() + ", description=" + description
                    + ", slogan=" + slogan + ", headerImage=" + headerImage + ", logo=" + logo + ", blackLogo="
                    + blackLogo + ", whiteLogo=" + whiteLogo + ", colorLogo=" + colorLogo + ", inverseLogo="
                    + inverseLogo + ", knownEntities=" + knownEntities + ")";
        }
    }

    /**
     * This is the only concrete builder for plain ChannelEntity objects. Its private constructor
     * means it is obtained only through builder().
     */
    public static final class ChannelEntityBuilderImpl
            extends ChannelEntityBuilder<ChannelEntity, ChannelEntityBuilderImpl> {
        private ChannelEntityBuilderImpl() {}

        @Override
        public ChannelEntityBuilderImpl self() {
            return this;
        }

        @Override
        public ChannelEntity build() {
            // Each call constructs a new entity from the currently staged values. One builder can
            // therefore produce several channels that share the same Image and
            // ChannelKnownEntities references.
            return new ChannelEntity(this);
        }
    }
    
}
