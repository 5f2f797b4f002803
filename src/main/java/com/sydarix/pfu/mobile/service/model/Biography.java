/*
 * Holds a summary and a content string on top of BaseObject's type discriminator. Instances come
 * from the no-argument constructor with chained setters, or from builder(), which collects values
 * until build() passes the builder to the builder constructor. equals, hashCode and toString
 * extend BaseObject's versions with the two strings, and canEqual keeps equality symmetric across
 * classes.
 */
package com.sydarix.pfu.mobile.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimodel.ApiModel;

import datamodel.Data;

import described.Described;

/**
 * Biography
 */
@Data
@ApiModel
@JsonInclude
public class Biography extends BaseObject {
    @JsonProperty
    @Described
    private String summary = null;

    @JsonProperty
    @Described
    private String content = null;

    public Biography() {}

    /**
     * The type comes from super(builder); summary and content are copied after it and stay null if
     * never set.
     */
    public Biography(BiographyBuilder<?, ?> builder) {
        super(builder);
        this.summary = builder.summary;
        this.content = builder.content;
    }

    /**
     * Returns a new builder on each call, so separate Biography objects never share builder state.
     */
    public static BiographyBuilder<?, ?> builder() {
        return new BiographyBuilderImpl();
    }

    /**
     * Get summary
     *
     * @return summary
     **/
    public String getSummary() {
        return summary;
    }

    public Biography setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    /**
     * Get content
     *
     * @return content
     **/
    public String getContent() {
        return content;
    }

    public Biography setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof Biography;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Biography)) {
            return false;
        }
        Biography other = (Biography) o;
        // Checking the other side's canEqual stops a subclass overriding it from equalling a plain
        // Biography, and stops a plain BaseObject from equalling a Biography.
        if (!other.canEqual(this)) {
            return false;
        }
        // The type string must match before summary and content are compared.
        if (!super.equals(o)) {
            return false;
        }
        String thisSummary = getSummary();
        String otherSummary = other.getSummary();
        // Null and null count as equal; null against any string, including an empty one, does not.
        if (thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)) {
            return false;
        }
        String thisContent = getContent();
        String otherContent = other.getContent();
        if (thisContent == null ? otherContent != null : !thisContent.equals(otherContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String summary = getSummary();
        // With a null type (base hash 102), the result is 102*59 + hash(summary), then times 59
        // plus hash(content). With both strings null, this is (102*59+43)*59+43 = 357,666.
        result = result * 59 + (summary == null ? 43 : summary.hashCode());
        String content = getContent();
        return result * 59 + (content == null ? 43 : content.hashCode());
    }

    @Override
    public String toString() {
        return "Biography(super=" + super.toString() + ", summary=" + getSummary() + ", content=" + getContent() + ")";
    }

    /**
     * Final builder binding C to Biography and B to itself; self() and build() complete the
     * abstract pair from BiographyBuilder.
     */
    public static final class BiographyBuilderImpl extends BiographyBuilder<Biography, BiographyBuilderImpl> {
        private BiographyBuilderImpl() {}

        @Override
        public BiographyBuilderImpl self() {
            return this;
        }

        @Override
        public Biography build() {
            return new Biography(this);
        }
    }

    /**
     * Extends BaseObject's builder, so type(...), summary(...) and content(...) chain in any order
     * and all return B.
     */
    public abstract static class BiographyBuilder<C extends Biography, B extends BiographyBuilder<C, B>>
            extends BaseObject.BaseObjectBuilder<C, B> {
        private String content;
        private String summary;

        /**
         * Stored only; the last value given before build() is the one copied into the Biography.
         */
        public B content(String content) {
            this.content = content;
            return self();
        }

        public B summary(String summary) {
            this.summary = summary;
            return self();
        }

        @Override
        public String toString() {
            return "Biography.BiographyBuilder(super=" + super.toString() + ", summary=" + summary + ", content="
                    + content + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

}
