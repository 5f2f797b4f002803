/*
 * Extends PresentationEntity with a single PageSubTypology value, using the same pattern as the
 * page model. Jackson uses the no-argument constructor and the chaining setter. A self-typed
 * builder, completed by a concrete implementation, calls the copying constructor. equals, hashCode
 * and toString delegate to the superclass before covering subTypology, and JSON names the concrete
 * type in a "discriminator" property.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import metadata.Data;

import description.Described;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class PagePresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;
    @JsonProperty
    @Valid
    @Described
    private PageSubTypology subTypology;

    public PagePresentationEntity() {
    }

    /**
     * super(builder) fills the PresentationEntity state first, and subTypology stays null if the
     * builder never set it.
     */
    public PagePresentationEntity(PagePresentationEntityBuilder<?, ?> builder) {
        super(builder);
        subTypology = builder.subTypology;
    }

    public static PagePresentationEntityBuilder<?, ?> builder() {
        return new PagePresentationEntityBuilderImpl();
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof PagePresentationEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PagePresentationEntity)) {
            return false;
        }
        PagePresentationEntity other = (PagePresentationEntity) o;
        // Asked of the other object, so equality stays symmetric when that object is a subclass
        // with a narrower canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PageSubTypology thisSubTypology = getSubTypology();
        PageSubTypology otherSubTypology = other.getSubTypology();
        if (thisSubTypology == null ? otherSubTypology != null : !thisSubTypology.equals(otherSubTypology)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a base hash of 7 and a null subTypology the result is 7 * 59 + 43 = 456. A set
        // value adds its enum hashCode, which is identity-based and so can differ between JVM
        // runs.
        int result = super.hashCode();
        PageSubTypology thisSubTypology = getSubTypology();
        return result * 59 + (thisSubTypology == null ? 43 : thisSubTypology.hashCode());
    }

    @Override
    public String toString() {
        return "PagePresentationEntity(super=" + super.toString() + ", subTypology=" + getSubTypology() + ")";
    }

    public PageSubTypology getSubTypology() {
        return subTypology;
    }

    @JsonProperty
    public PagePresentationEntity setSubTypology(PageSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }

    /**
     * B is the concrete builder type returned by every setter through self(), so subclass builders
     * keep their own type when chaining, and C is what build() yields.
     */
    public abstract static class PagePresentationEntityBuilder<C extends PagePresentationEntity, B extends PagePresentationEntityBuilder<C, B>>
            extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private PageSubTypology subTypology;

        @JsonProperty
        public B subTypology(PageSubTypology subTypology) {
            this.subTypology = subTypology;
            return self();
        }

        @Override
        public String toString() {
            return "PagePresentationEntity.PagePresentationEntityBuilder(super=" + super.toString()
                    + ", subTypology=" + subTypology + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * Binds C and B to concrete types. Its private constructor makes
     * PagePresentationEntity.builder() the entry point.
     */
    public static final class PagePresentationEntityBuilderImpl
            extends PagePresentationEntityBuilder<PagePresentationEntity, PagePresentationEntityBuilderImpl> {
        private PagePresentationEntityBuilderImpl() {
        }

        @Override
        public PagePresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public PagePresentationEntity build() {
            return new PagePresentationEntity(this);
        }
    }
}
