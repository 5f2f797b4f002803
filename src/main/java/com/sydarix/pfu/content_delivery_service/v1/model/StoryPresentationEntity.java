/*
 * Holds the story-specific fields of a presentation entity on top of PresentationEntity and offers
 * three ways to fill them: Jackson deserialization through the annotated fluent setters, calling
 * those setters directly, or the generic builder returned by builder(). The builder collects
 * categories as two parallel key and value lists and qubContexts as a list, and the builder
 * constructor turns them into fixed collections; the no-argument constructor instead keeps mutable
 * empty defaults. equals, hashCode and toString cover all twelve fields and first delegate to the
 * superclass, and canEqual keeps equality symmetric with subclasses.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;

import modelmeta.Data;

import exposure.Described;

/**
 * The type id is read from and written to a property named discriminator; visible=true also hands
 * that property to normal deserialization instead of consuming it during type resolution.
 */
@JsonInclude
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "discriminator",
    visible = true
)
@Data
@ApiModel
public class StoryPresentationEntity extends PresentationEntity {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @NotNull
    @Described
    private Boolean hideOnMobile;

    /**
     * Defaults to a mutable HashMap, so an instance made with the no-argument constructor can be
     * cleared with clearCategories; the builder constructor replaces it with a map that rejects
     * changes.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private Map<String, List<String>> categories = new java.util.HashMap<String, List<String>>();

    @JsonProperty
    @Described
    private String headline;

    @JsonProperty
    @Described
    private String strapline;

    @JsonProperty
    @Described
    @NotNull
    private String canonicalUrl;

    /**
     * Same default rule as categories: mutable when made with the no-argument constructor, fixed
     * when made from a builder.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private List<QubContext> qubContexts = new ArrayList<>();

    @JsonProperty
    @Valid
    @NotNull
    @Described
    private Instant lastUpdateDate;

    @JsonProperty
    @Valid
    @NotNull
    @Described
    private StorySubTypology subTypology;

    @JsonProperty
    @Described
    @NotNull
    private String originSystemId;

    @JsonProperty
    @Described
    private String parentOriginId;

    @JsonProperty
    @Described
    private String externalUrl;

    @JsonProperty
    @NotNull
    @Described
    private Boolean hasMainVideo;

    /**
     * Leaves every field null except categories and qubContexts, which keep their empty mutable
     * defaults; the NotNull constraints are not checked here.
     */
    public StoryPresentationEntity() {
    }

    /**
     * Copies each scalar from the builder and freezes the collected collections. The builder's own
     * lists are not shared with the result, so later builder calls do not change this instance,
     * but the category value lists and QubContext elements are the same objects.
     */
    public StoryPresentationEntity(StoryPresentationEntityBuilder<?, ?> builder) {
        super(builder);
        this.hideOnMobile = builder.hideOnMobile;
        Map<String, List<String>> categories;
        // Picks a map shape from the number of collected keys, and a builder that never received a
        // category counts as zero. For example, no calls give emptyMap, one call to
        // categories(key, value) gives a singletonMap, and three calls give an unmodifiable
        // LinkedHashMap in call order.
        switch (builder.categories$key == null ? 0 : builder.categories$key.size()) {
            case 0:
                categories = Collections.emptyMap();
                break;
            case 1:
                categories = Collections.singletonMap(builder.categories$key.get(0), builder.categories$value.get(0));
                break;
            default:
                // Initial capacity sized so the collected entries fit without rehashing
                int capacity = builder.categories$key.size() < 1073741824
                        ? 1 + builder.categories$key.size() + (builder.categories$key.size() - 3) / 3
                        : Integer.MAX_VALUE;
                // With 6 keys the capacity is 1 + 6 + 3 / 3 = 8; with 2 keys the term (-1) / 3
                // truncates to 0, giving 3.
                Map<String, List<String>> entries = new LinkedHashMap<>(capacity);
                for (int index = 0; index < builder.categories$key.size(); index++) {
                    // Keys and values are paired by index, which holds because the builder always
                    // appends to both lists together. A repeated key keeps its first position but
                    // takes the last value given.
                    entries.put(builder.categories$key.get(index), builder.categories$value.get(index));
                }
                categories = Collections.unmodifiableMap(entries);
        }
        this.categories = categories;
        this.headline = builder.headline;
        this.strapline = builder.strapline;
        this.canonicalUrl = builder.canonicalUrl;
        List<QubContext> qubContexts;
        // Same sizing rule as categories. The multi-element case copies the builder's list before
        // wrapping it, so the frozen list does not follow later builder additions.
        switch (builder.qubContexts == null ? 0 : builder.qubContexts.size()) {
            case 0:
                qubContexts = Collections.emptyList();
                break;
            case 1:
                qubContexts = Collections.singletonList(builder.qubContexts.get(0));
                break;
            default:
                qubContexts = Collections.unmodifiableList(new ArrayList<>(builder.qubContexts));
        }
        this.qubContexts = qubContexts;
        this.lastUpdateDate = builder.lastUpdateDate;
        this.subTypology = builder.subTypology;
        this.originSystemId = builder.originSystemId;
        this.parentOriginId = builder.parentOriginId;
        this.externalUrl = builder.externalUrl;
        this.hasMainVideo = builder.hasMainVideo;
    }

    /**
     * Returns the concrete builder; the wildcard type still allows chaining because every builder
     * setter returns self().
     */
    public static StoryPresentationEntityBuilder<?, ?> builder() {
        return new StoryPresentationEntityBuilderImpl();
    }

    public Boolean getHideOnMobile() {
        return hideOnMobile;
    }

    public Map<String, List<String>> getCategories() {
        return categories;
    }

    public String getHeadline() {
        return headline;
    }

    public String getStrapline() {
        return strapline;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public List<QubContext> getQubContexts() {
        return qubContexts;
    }

    public Instant getLastUpdateDate() {
        return lastUpdateDate;
    }

    public StorySubTypology getSubTypology() {
        return subTypology;
    }

    public String getOriginSystemId() {
        return originSystemId;
    }

    public String getParentOriginId() {
        return parentOriginId;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Boolean getHasMainVideo() {
        return hasMainVideo;
    }

    /**
     * Each setter stores the given reference as is, with no copy and no null check, and returns
     * this so calls can be chained; Jackson uses these setters when reading JSON.
     */
    @JsonProperty
    public StoryPresentationEntity setHideOnMobile(Boolean hideOnMobile) {
        this.hideOnMobile = hideOnMobile;
        return this;
    }

    /**
     * The map stored here also decides whether clearCategories works afterwards, since that method
     * changes whatever map is held.
     */
    @JsonProperty
    public StoryPresentationEntity setCategories(Map<String, List<String>> categories) {
        this.categories = categories;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setStrapline(String strapline) {
        this.strapline = strapline;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setQubContexts(List<QubContext> qubContexts) {
        this.qubContexts = qubContexts;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setLastUpdateDate(Instant lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setSubTypology(StorySubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setOriginSystemId(String originSystemId) {
        this.originSystemId = originSystemId;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setParentOriginId(String parentOriginId) {
        this.parentOriginId = parentOriginId;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
        return this;
    }

    @JsonProperty
    public StoryPresentationEntity setHasMainVideo(Boolean hasMainVideo) {
        this.hasMainVideo = hasMainVideo;
        return this;
    }

    /**
     * Empties the stored map in place, so it needs a mutable map, such as the default HashMap or
     * one given to setCategories. On the singletonMap or unmodifiable map that the builder
     * constructor installs for one or more entries, clear throws UnsupportedOperationException,
     * and a null map gives NullPointerException.
     */
    public StoryPresentationEntity clearCategories() {
        categories.clear();
        return this;
    }

    /**
     * Same rule as clearCategories: a list built from one or more builder elements is fixed and
     * throws UnsupportedOperationException on clear.
     */
    public StoryPresentationEntity clearQubContexts() {
        qubContexts.clear();
        return this;
    }

    /**
     * A subclass can override this to refuse equality with plain StoryPresentationEntity
     * instances; equals asks the other object, so both directions agree.
     */
    @Override
    public boolean canEqual(Object o) {
        return o instanceof StoryPresentationEntity;
    }

    /**
     * Requires equal superclass state through super.equals, then compares each field null-safely.
     * Map and List equality compare contents, so a builder-made emptyMap equals the empty HashMap
     * of a no-argument instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoryPresentationEntity)) {
            return false;
        }
        StoryPresentationEntity other = (StoryPresentationEntity) o;
        // The roles are swapped here, so a subclass that narrows canEqual makes both a.equals(b)
        // and b.equals(a) false.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Boolean hideOnMobile = getHideOnMobile();
        Boolean otherHideOnMobile = other.getHideOnMobile();
        if (hideOnMobile == null ? otherHideOnMobile != null : !hideOnMobile.equals(otherHideOnMobile)) {
            return false;
        }
        Boolean hasMainVideo = getHasMainVideo();
        Boolean otherHasMainVideo = other.getHasMainVideo();
        if (hasMainVideo == null ? otherHasMainVideo != null : !hasMainVideo.equals(otherHasMainVideo)) {
            return false;
        }
        Map<String, List<String>> categories = getCategories();
        Map<String, List<String>> otherCategories = other.getCategories();
        if (categories == null ? otherCategories != null : !categories.equals(otherCategories)) {
            return false;
        }
        String headline = getHeadline();
        String otherHeadline = other.getHeadline();
        if (headline == null ? otherHeadline != null : !headline.equals(otherHeadline)) {
            return false;
        }
        String strapline = getStrapline();
        String otherStrapline = other.getStrapline();
        if (strapline == null ? otherStrapline != null : !strapline.equals(otherStrapline)) {
            return false;
        }
        String canonicalUrl = getCanonicalUrl();
        String otherCanonicalUrl = other.getCanonicalUrl();
        if (canonicalUrl == null ? otherCanonicalUrl != null : !canonicalUrl.equals(otherCanonicalUrl)) {
            return false;
        }
        List<QubContext> qubContexts = getQubContexts();
        List<QubContext> otherQubContexts = other.getQubContexts();
        if (qubContexts == null ? otherQubContexts != null : !qubContexts.equals(otherQubContexts)) {
            return false;
        }
        Instant lastUpdateDate = getLastUpdateDate();
        Instant otherLastUpdateDate = other.getLastUpdateDate();
        if (lastUpdateDate == null ? otherLastUpdateDate != null : !lastUpdateDate.equals(otherLastUpdateDate)) {
            return false;
        }
        StorySubTypology subTypology = getSubTypology();
        StorySubTypology otherSubTypology = other.getSubTypology();
        if (subTypology == null ? otherSubTypology != null : !subTypology.equals(otherSubTypology)) {
            return false;
        }
        String originSystemId = getOriginSystemId();
        String otherOriginSystemId = other.getOriginSystemId();
        if (originSystemId == null ? otherOriginSystemId != null : !originSystemId.equals(otherOriginSystemId)) {
            return false;
        }
        String parentOriginId = getParentOriginId();
        String otherParentOriginId = other.getParentOriginId();
        if (parentOriginId == null ? otherParentOriginId != null : !parentOriginId.equals(otherParentOriginId)) {
            return false;
        }
        String externalUrl = getExternalUrl();
        String otherExternalUrl = other.getExternalUrl();
        if (externalUrl == null ? otherExternalUrl != null : !externalUrl.equals(otherExternalUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the superclass hash and folds in the same fields that equals compares,
     * multiplying by 59 and using 43 for null; for example, with superclass hash h and
     * hideOnMobile null, the first step gives h * 59 + 43, and overflow wraps silently. Any field
     * added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        Boolean hideOnMobile = getHideOnMobile();
        result = result * 59 + (hideOnMobile == null ? 43 : hideOnMobile.hashCode());
        Boolean hasMainVideo = getHasMainVideo();
        result = result * 59 + (hasMainVideo == null ? 43 : hasMainVideo.hashCode());
        Map<String, List<String>> categories = getCategories();
        result = result * 59 + (categories == null ? 43 : categories.hashCode());
        String headline = getHeadline();
        result = result * 59 + (headline == null ? 43 : headline.hashCode());
        String strapline = getStrapline();
        result = result * 59 + (strapline == null ? 43 : strapline.hashCode());
        String canonicalUrl = getCanonicalUrl();
        result = result * 59 + (canonicalUrl == null ? 43 : canonicalUrl.hashCode());
        List<QubContext> qubContexts = getQubContexts();
        result = result * 59 + (qubContexts == null ? 43 : qubContexts.hashCode());
        Instant lastUpdateDate = getLastUpdateDate();
        result = result * 59 + (lastUpdateDate == null ? 43 : lastUpdateDate.hashCode());
        StorySubTypology subTypology = getSubTypology();
        result = result * 59 + (subTypology == null ? 43 : subTypology.hashCode());
        String originSystemId = getOriginSystemId();
        result = result * 59 + (originSystemId == null ? 43 : originSystemId.hashCode());
        String parentOriginId = getParentOriginId();
        result = result * 59 + (parentOriginId == null ? 43 : parentOriginId.hashCode());
        String externalUrl = getExternalUrl();
        result = result * 59 + (externalUrl == null ? 43 : externalUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "StoryPresentationEntity(super=" + super.toString() + ", hideOnMobile=" + getHideOnMobile()
                + ", categories=" + getCategories() + ", headline=" + getHeadline() + ", strapline=" + getStrapline()
                + ", canonicalUrl=" + getCanonicalUrl() + ", qubContexts=" + getQubContexts() + ", lastUpdateDate="
                + getLastUpdateDate() + ", subTypology=" + getSubTypology() + ", originSystemId=" + getOriginSystemId()
                + ", parentOriginId=" + getParentOriginId() + ", externalUrl=" + getExternalUrl() + ", hasMainVideo="
                + getHasMainVideo() + ")";
    }

    /**
     * The recursive type parameters let subclass builders inherit these setters while self() still
     * returns their own builder type; the collected state becomes an entity only through build()
     * in a concrete subclass.
     */
    public abstract static class StoryPresentationEntityBuilder<
            C extends StoryPresentationEntity,
            B extends StoryPresentationEntityBuilder<C, B>> extends PresentationEntity.PresentationEntityBuilder<C, B> {
        private Boolean hideOnMobile;
        /**
         * Categories are kept as two parallel lists rather than a map. Both are created on first
         * use and always grown and cleared together, so index i of one matches index i of the
         * other, and duplicate keys remain until the entity constructor collapses them.
         */
        private ArrayList<String> categories$key;
        private ArrayList<List<String>> categories$value;
        private String headline;
        private String strapline;
        private String canonicalUrl;
        /**
         * Stays null until the first element arrives, which the entity constructor treats the same
         * as an empty list.
         */
        private ArrayList<QubContext> qubContexts;
        private Instant lastUpdateDate;
        private StorySubTypology subTypology;
        private String originSystemId;
        private String parentOriginId;
        private String externalUrl;
        private Boolean hasMainVideo;

        @JsonProperty
        public B hideOnMobile(Boolean hideOnMobile) {
            this.hideOnMobile = hideOnMobile;
            return self();
        }

        /**
         * Appends one pair without checking either part for null; calling it twice with the same
         * key records both pairs.
         */
        public B categories(String key, List<String> value) {
            if (this.categories$key == null) {
                this.categories$key = new java.util.ArrayList<>();
                this.categories$value = new java.util.ArrayList<>();
            }
            this.categories$key.add(key);
            this.categories$value.add(value);
            return self();
        }

        /**
         * Appends every entry after any pairs already collected, in the map's iteration order, so
         * it adds rather than replaces; a null map throws instead of being treated as empty.
         */
        @JsonProperty
        public B categories(Map<? extends String, ? extends List<String>> categories) {
            if (categories == null) {
                throw new NullPointerException("categories cannot be null");
            } else {
                if (this.categories$key == null) {
                    this.categories$key = new java.util.ArrayList<>();
                    this.categories$value = new java.util.ArrayList<>();
                }

                for (Map.Entry<? extends String, ? extends List<String>> $entry : categories.entrySet()) {
                    this.categories$key.add($entry.getKey());
                    this.categories$value.add($entry.getValue());
                }

                return self();
            }
        }

        /**
         * Empties both lists but keeps them allocated, so a later build yields an empty map, the
         * same as with no calls at all.
         */
        public B clearCategories() {
            if (this.categories$key != null) {
                this.categories$key.clear();
                this.categories$value.clear();
            }
            return self();
        }

        @JsonProperty
        public B headline(String headline) {
            this.headline = headline;
            return self();
        }

        @JsonProperty
        public B strapline(String strapline) {
            this.strapline = strapline;
            return self();
        }

        @JsonProperty
        public B canonicalUrl(String canonicalUrl) {
            this.canonicalUrl = canonicalUrl;
            return self();
        }

        /**
         * Adds one element and creates the list on first use; a null element is accepted.
         */
        public B qubContexts(@Valid QubContext qubContext) {
            if (this.qubContexts == null) {
                this.qubContexts = new ArrayList<>();
            }
            this.qubContexts.add(qubContext);
            return self();
        }

        /**
         * Adds all given elements after the existing ones; a null collection throws instead of
         * being treated as empty.
         */
        @JsonProperty
        public B qubContexts(Collection<? extends QubContext> qubContexts) {
            if (qubContexts == null) {
                throw new NullPointerException("qubContexts cannot be null");
            } else {
                if (this.qubContexts == null) {
                    this.qubContexts = new ArrayList<>();
                }

                this.qubContexts.addAll(qubContexts);
                return self();
            }
        }

        /**
         * Has no effect before the first add, because the list is still null then.
         */
        public B clearQubContexts() {
            if (this.qubContexts != null) {
                this.qubContexts.clear();
            }
            return self();
        }

        @JsonProperty
        public B lastUpdateDate(Instant lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
            return self();
        }

        @JsonProperty
        public B subTypology(StorySubTypology subTypology) {
            this.subTypology = subTypology;
            return self();
        }

        @JsonProperty
        public B originSystemId(String originSystemId) {
            this.originSystemId = originSystemId;
            return self();
        }

        @JsonProperty
        public B parentOriginId(String parentOriginId) {
            this.parentOriginId = parentOriginId;
            return self();
        }

        @JsonProperty
        public B externalUrl(String externalUrl) {
            this.externalUrl = externalUrl;
            return self();
        }

        @JsonProperty
        public B hasMainVideo(Boolean hasMainVideo) {
            this.hasMainVideo = hasMainVideo;
            return self();
        }

        @Override
        public String toString() {
            return "StoryPresentationEntity.StoryPresentationEntityBuilder(super=" + super.toString()
                    + ", hideOnMobile=" + hideOnMobile + ", categories$key=" + categories$key + ", categories$value="
                    + categories$value + ", headline=" + headline + ", strapline=" + strapline + ", canonicalUrl="
                    + canonicalUrl + ", qubContexts=" + qubContexts + ", lastUpdateDate=" + lastUpdateDate
                    + ", subTypology=" + subTypology + ", originSystemId=" + originSystemId + ", parentOriginId="
                    + parentOriginId + ", externalUrl=" + externalUrl + ", hasMainVideo=" + hasMainVideo + ")";
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();
    }

    /**
     * The only concrete builder; its private constructor means that outside the enclosing class it
     * is reached through builder().
     */
    public static final class StoryPresentationEntityBuilderImpl extends
            StoryPresentationEntityBuilder<StoryPresentationEntity, StoryPresentationEntityBuilderImpl> {
        private StoryPresentationEntityBuilderImpl() {
        }

        @Override
        public StoryPresentationEntityBuilderImpl self() {
            return this;
        }

        @Override
        public StoryPresentationEntity build() {
            // Each call makes a new entity from the current builder state, so one builder can
            // produce several instances that do not share its lists.
            return new StoryPresentationEntity(this);
        }
    }
}
