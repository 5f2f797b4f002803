package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;

import na.c_2;

import vv.b_2;

@JsonInclude 
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@a_2
@c_2
public class PagePresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Valid
    @b_2
    private PageSubTypology subTypology;
    
    public PagePresentationEntity() {
        // empty
    }

    
    @lombok.Generated
    public static abstract class PagePresentationEntityBuilder<C extends PagePresentationEntity, B extends PagePresentationEntityBuilder<C, B>> extends PresentationEntityBuilder<C, B> {
        
        private PageSubTypology subTypology;
        
        @JsonProperty
        
        public B subTypology(final PageSubTypology subTypology) {
            this.subTypology = subTypology;
            return self();
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public String toString() {
            return "PagePresentationEntity.PagePresentationEntityBuilder(super=" + super.toString() + ", subTypology=" + this.subTypology + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    @lombok.Generated
    public static final class PagePresentationEntityBuilderImpl extends PagePresentationEntityBuilder<PagePresentationEntity, PagePresentationEntityBuilderImpl> {
        
        private PagePresentationEntityBuilderImpl() {
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public PagePresentationEntityBuilderImpl self() {
            return this;
        }
        
        @SuppressWarnings(value = {"all"})
        @Override
        public PagePresentationEntity build() {
            return new PagePresentationEntity(this);
        }
    }

    @SuppressWarnings(value = {"all"})
    public PagePresentationEntity(final PagePresentationEntityBuilder<?, ?> b) {
        super(b);
        this.subTypology = b.subTypology;
    }

    
    @lombok.Generated
    public static PagePresentationEntityBuilder<?, ?> builder() {
        return new PagePresentationEntityBuilderImpl();
    }

    
    @lombok.Generated
    public PageSubTypology getSubTypology() {
        return this.subTypology;
    }
    
    @lombok.Generated
    @JsonProperty
    public PagePresentationEntity setSubTypology(final PageSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }
    
    @Override
    @lombok.Generated
    public boolean equals(final Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PagePresentationEntity))
            return false;
        final PagePresentationEntity other = (PagePresentationEntity) o;
        if (!other.canEqual((java.lang.Object) this))
            return false;
        if (!super.equals(o))
            return false;
        final java.lang.Object this$subTypology = this.getSubTypology();
        final java.lang.Object other$subTypology = other.getSubTypology();
        if (this$subTypology == null ? other$subTypology != null : !this$subTypology.equals(other$subTypology))
            return false;
        return true;
    }
    
    @Override
    @lombok.Generated
    public boolean canEqual(final Object other) {
        return other instanceof PagePresentationEntity;
    }
    
    @Override
    @lombok.Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final java.lang.Object $subTypology = this.getSubTypology();
        result = result * PRIME + ($subTypology == null ? 43 : $subTypology.hashCode());
        return result;
    }
    
    @Override
    @lombok.Generated
    public String toString() {
        return "PagePresentationEntity(super=" + super.toString() + ", subTypology=" + this.getSubTypology() + ")";
    }
}
