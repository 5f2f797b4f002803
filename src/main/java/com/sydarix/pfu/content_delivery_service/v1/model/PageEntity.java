package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import na.c_2;

import vv.b_2;

@JsonInclude 
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@a_2
@c_2
public class PageEntity extends Entity {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @b_2
    private String headerTitle;


    @JsonProperty
    @b_2
    private String description;


    @JsonProperty
    @Valid
    @b_2
    private Image image;


    @JsonProperty
    @Valid
    @NotNull
    @b_2
    private PageSubTypology subTypology;


    @JsonProperty
    @Valid
    @b_2
    private Header header;

    
    public PageEntity() {
        // empty
    }

    
    @lombok.Generated
    public static abstract class PageEntityBuilder<C extends PageEntity, B extends PageEntityBuilder<C, B>> extends EntityBuilder<C, B> {
        
        private String headerTitle;
        
        private String description;
        
        private Image image;
        
        private PageSubTypology subTypology;
        
        private Header header;
        
        @JsonProperty
        
        public B headerTitle(final String headerTitle) {
            this.headerTitle = headerTitle;
            return self();
        }
        
        @JsonProperty
        
        public B description(final String description) {
            this.description = description;
            return self();
        }
        
        @JsonProperty
        
        public B image(final Image image) {
            this.image = image;
            return self();
        }
        
        @JsonProperty
        
        public B subTypology(final PageSubTypology subTypology) {
            this.subTypology = subTypology;
            return self();
        }
        
        @JsonProperty
        
        public B header(final Header header) {
            this.header = header;
            return self();
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public String toString() {
            return "PageEntity.PageEntityBuilder(super=" + super.toString() + ", headerTitle=" + this.headerTitle + ", description=" + this.description + ", image=" + this.image + ", subTypology=" + this.subTypology + ", header=" + this.header + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    @lombok.Generated
    public static final class PageEntityBuilderImpl extends PageEntityBuilder<PageEntity, PageEntityBuilderImpl> {
        
        private PageEntityBuilderImpl() {
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public PageEntityBuilderImpl self() {
            return this;
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public PageEntity build() {
            return new PageEntity(this);
        }
    }

    @SuppressWarnings(value = {"all"})
    public PageEntity(final PageEntityBuilder<?, ?> b) {
        super(b);
        this.headerTitle = b.headerTitle;
        this.description = b.description;
        this.image = b.image;
        this.subTypology = b.subTypology;
        this.header = b.header;
    }

    
    @lombok.Generated
    public static PageEntityBuilder<?, ?> builder() {
        return new PageEntityBuilderImpl();
    }

    
    @lombok.Generated
    public String getDescription() {
        return this.description;
    }
    
    @lombok.Generated
    public Header getHeader() {
        return this.header;
    }
    
    @lombok.Generated
    public String getHeaderTitle() {
        return this.headerTitle;
    }
    
    @lombok.Generated
    public Image getImage() {
        return this.image;
    }
    
    @lombok.Generated
    public PageSubTypology getSubTypology() {
        return this.subTypology;
    }
    
    @lombok.Generated
    @JsonProperty
    public PageEntity setDescription(final String description) {
        this.description = description;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public PageEntity setHeader(final Header header) {
        this.header = header;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public PageEntity setHeaderTitle(final String headerTitle) {
        this.headerTitle = headerTitle;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public PageEntity setImage(final Image image) {
        this.image = image;
        return this;
    }
    
    @lombok.Generated
    @JsonProperty
    public PageEntity setSubTypology(final PageSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }
    
    @Override
    @lombok.Generated
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PageEntity))
            return false;
        final PageEntity other = (PageEntity) o;
        if (!other.canEqual((java.lang.Object) this))
            return false;
        if (!super.equals(o))
            return false;
        final java.lang.Object this$headerTitle = this.getHeaderTitle();
        final java.lang.Object other$headerTitle = other.getHeaderTitle();
        if (this$headerTitle == null ? other$headerTitle != null : !this$headerTitle.equals(other$headerTitle))
            return false;
        final java.lang.Object this$description = this.getDescription();
        final java.lang.Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final java.lang.Object this$image = this.getImage();
        final java.lang.Object other$image = other.getImage();
        if (this$image == null ? other$image != null : !this$image.equals(other$image))
            return false;
        final java.lang.Object this$subTypology = this.getSubTypology();
        final java.lang.Object other$subTypology = other.getSubTypology();
        if (this$subTypology == null ? other$subTypology != null : !this$subTypology.equals(other$subTypology))
            return false;
        final java.lang.Object this$header = this.getHeader();
        final java.lang.Object other$header = other.getHeader();
        if (this$header == null ? other$header != null : !this$header.equals(other$header))
            return false;
        return true;
    }
    
    @Override
    @lombok.Generated
    public boolean canEqual(final Object other) {
        return other instanceof PageEntity;
    }
    
    @Override
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final java.lang.Object $headerTitle = this.getHeaderTitle();
        result = result * PRIME + ($headerTitle == null ? 43 : $headerTitle.hashCode());
        final java.lang.Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final java.lang.Object $image = this.getImage();
        result = result * PRIME + ($image == null ? 43 : $image.hashCode());
        final java.lang.Object $subTypology = this.getSubTypology();
        result = result * PRIME + ($subTypology == null ? 43 : $subTypology.hashCode());
        final java.lang.Object $header = this.getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        return result;
    }
    
    @Override
    @lombok.Generated
    public String toString() {
        return "PageEntity(super=" + super.toString() + ", headerTitle=" + this.getHeaderTitle() + ", description=" + this.getDescription() + ", image=" + this.getImage() + ", subTypology=" + this.getSubTypology() + ", header=" + this.getHeader() + ")";
    }
}
