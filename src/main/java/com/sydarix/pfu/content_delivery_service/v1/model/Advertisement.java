/*
 * Models an advertisement placement exchanged as JSON: a position, size lists for mobile, tablet
 * and web, string context pairs, and device targets. Instances come either from the no-argument
 * constructor plus fluent setters, or from builder(), whose builder collects values and passes
 * them to the copying constructor on build(). Both nested enums map to and from their exact
 * uppercase JSON strings. equals, hashCode and toString cover all six properties through the
 * getters.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import app.api.ApiModel;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.data.Data;

import app.meta.Described;
import app.meta.ExposedModel;

@JsonInclude
@ApiModel
@Data
@ExposedModel
public class Advertisement implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Placement of the ad; each constant's JSON string is identical to its own name.
     */
    public enum PositionEnum {
        BEFORE("BEFORE"),

        INSIDE("INSIDE"),

        AFTER("AFTER"),

        NONE("NONE");

        private String value;

        PositionEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @JsonCreator
        public static PositionEnum fromValue(String text) {
            for (PositionEnum b : PositionEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }


    @JsonProperty("position")
            @NotNull
            @Described
    private PositionEnum position = null;

    @JsonProperty("mobileSizes")
            @NotNull
    @Described
    private List<String> mobileSizes = new ArrayList<String>();

    @JsonProperty("tabletSizes")
            @NotNull
    @Described
    private List<String> tabletSizes = new ArrayList<String>();

    @JsonProperty("webSizes")
            @NotNull
    @Described
    private List<String> webSizes = new ArrayList<String>();

    /**
     * A plain HashMap here, so entry order is unspecified, while builder-made instances keep the
     * order in which pairs were added.
     */
    @JsonProperty("context")
            @NotNull
    @Described
    private Map<String, String> context = new HashMap<String, String>();

    /**
     * Device kinds an ad is aimed at; fromValue follows the same exact-match, null-on-miss rule as
     * PositionEnum.
     */
    public enum TargetsEnum {
        MOBILE("MOBILE"),

        WEB("WEB");

        private String value;

        TargetsEnum(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @JsonCreator
        public static TargetsEnum fromValue(String text) {
            for (TargetsEnum b : TargetsEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }


    @JsonProperty("targets")
            @NotNull
    @Described
    private List<TargetsEnum> targets = new ArrayList<TargetsEnum>();

    /**
     * Leaves every field at its initializer, ready to be filled through the setters.
     */
    public Advertisement() {
    }

    /**
     * Copies the builder's values; collections become unmodifiable.
     */
    public Advertisement(AdvertisementBuilder<?, ?> builder) {
        // Each collection is copied into a new container, so builder calls made after build() do
        // not change this instance; a builder list that was never touched becomes an empty
        // collection.
        position = builder.position;
        mobileSizes = immutableList(builder.mobileSizes);
        tabletSizes = immutableList(builder.tabletSizes);
        webSizes = immutableList(builder.webSizes);
        context = immutableMap(builder.context$key, builder.context$value);
        targets = immutableList(builder.targets);
    }

    /**
     * Chooses the container by size: null or empty gives the shared empty list, one element gives
     * a singleton, and two or more give an unmodifiable wrapper around a new ArrayList copy.
     */
    private static <T> List<T> immutableList(List<T> items) {
        int size = items == null ? 0 : items.size();
        switch (size) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(items.get(0));
            default:
                return Collections.unmodifiableList(new ArrayList<T>(items));
        }
    }

    /**
     * Pairs keys.get(i) with values.get(i), so values must be at least as long as keys, which the
     * builder ensures by adding to both lists together. With a repeated key, the later value wins
     * and the map holds fewer entries than the pair count.
     */
    private static Map<String, String> immutableMap(List<String> keys, List<String> values) {
        int size = keys == null ? 0 : keys.size();
        switch (size) {
            case 0:
                return Collections.emptyMap();
            case 1:
                return Collections.singletonMap(keys.get(0), values.get(0));
            default:
                // Sizes the table so the default 0.75 load factor never triggers a resize. For
                // example, 12 pairs give 1 + 12 + 9/3 = 16, and 2 pairs give 1 + 2 + (-1)/3 = 3,
                // since integer division truncates toward zero. At 2^30 pairs or more it uses
                // Integer.MAX_VALUE.
                int capacity = size < 1073741824 ? 1 + size + (size - 3) / 3 : Integer.MAX_VALUE;
                Map<String, String> map = new LinkedHashMap<String, String>(capacity);
                for (int i = 0; i < size; i++) {
                    map.put(keys.get(i), values.get(i));
                }
                return Collections.unmodifiableMap(map);
        }
    }

    /**
     * Returns a new builder on each call; builders share no state.
     */
    public static AdvertisementBuilder<?, ?> builder() {
        return new AdvertisementBuilderImpl();
    }

    /**
     * Part of the equality contract: equals asks the other object's canEqual, so a subclass that
     * overrides canEqual can refuse equality with plain instances.
     */
    public boolean canEqual(Object other) {
        return other instanceof Advertisement;
    }

    /**
     * Empties the map in place and returns this for chaining. Builder-made instances hold
     * unmodifiable collections, so the clear methods on them can throw
     * UnsupportedOperationException unless a setter first installs a mutable collection.
     */
    public Advertisement clearContext() {
        context.clear();
        return this;
    }

    public Advertisement clearMobileSizes() {
        mobileSizes.clear();
        return this;
    }

    public Advertisement clearTabletSizes() {
        tabletSizes.clear();
        return this;
    }

    public Advertisement clearTargets() {
        targets.clear();
        return this;
    }

    public Advertisement clearWebSizes() {
        webSizes.clear();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Advertisement)) {
            return false;
        }
        Advertisement other = (Advertisement) o;
        // Checked from the other side so equality stays symmetric when one operand is a subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each property matches when both sides are null or equals holds. Lists compare in order,
        // so the same sizes in a different order are unequal, while a mutable list and an
        // unmodifiable one with the same elements are equal.
        if (getPosition() == null ? other.getPosition() != null : !getPosition().equals(other.getPosition())) {
            return false;
        }
        if (getMobileSizes() == null ? other.getMobileSizes() != null
                : !getMobileSizes().equals(other.getMobileSizes())) {
            return false;
        }
        if (getTabletSizes() == null ? other.getTabletSizes() != null
                : !getTabletSizes().equals(other.getTabletSizes())) {
            return false;
        }
        if (getWebSizes() == null ? other.getWebSizes() != null : !getWebSizes().equals(other.getWebSizes())) {
            return false;
        }
        if (getContext() == null ? other.getContext() != null : !getContext().equals(other.getContext())) {
            return false;
        }
        if (getTargets() == null ? other.getTargets() != null : !getTargets().equals(other.getTargets())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses 59 as the multiplier and 43 for a null property, following equals field by field;
        // for example, a null position makes the first step 1 * 59 + 43 = 102. The int arithmetic
        // wraps on overflow.
        final int prime = 59;
        int result = 1;
        result = result * prime + (getPosition() == null ? 43 : getPosition().hashCode());
        result = result * prime + (getMobileSizes() == null ? 43 : getMobileSizes().hashCode());
        result = result * prime + (getTabletSizes() == null ? 43 : getTabletSizes().hashCode());
        result = result * prime + (getWebSizes() == null ? 43 : getWebSizes().hashCode());
        result = result * prime + (getContext() == null ? 43 : getContext().hashCode());
        result = result * prime + (getTargets() == null ? 43 : getTargets().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Advertisement(position=" + getPosition() + ", mobileSizes=" + getMobileSizes() + ", tabletSizes="
                + getTabletSizes() + ", webSizes=" + getWebSizes() + ", context=" + getContext() + ", targets="
                + getTargets() + ")";
    }

    /**
     * Getters return the stored collection itself rather than a copy, so changes made through it
     * appear in this instance and in its hash.
     */
    public Map<String, String> getContext() {
        return context;
    }

    public List<String> getMobileSizes() {
        return mobileSizes;
    }

    public PositionEnum getPosition() {
        return position;
    }

    public List<String> getTabletSizes() {
        return tabletSizes;
    }

    public List<TargetsEnum> getTargets() {
        return targets;
    }

    public List<String> getWebSizes() {
        return webSizes;
    }

    /**
     * Setters store the given reference without copying and return this; null is accepted and is
     * treated as a distinct value by equals and hashCode.
     */
    @JsonProperty
    public Advertisement setContext(Map<String, String> context) {
        this.context = context;
        return this;
    }

    @JsonProperty
    public Advertisement setMobileSizes(List<String> mobileSizes) {
        this.mobileSizes = mobileSizes;
        return this;
    }

    @JsonProperty
    public Advertisement setPosition(PositionEnum position) {
        this.position = position;
        return this;
    }

    @JsonProperty
    public Advertisement setTabletSizes(List<String> tabletSizes) {
        this.tabletSizes = tabletSizes;
        return this;
    }

    @JsonProperty
    public Advertisement setTargets(List<TargetsEnum> targets) {
        this.targets = targets;
        return this;
    }

    @JsonProperty
    public Advertisement setWebSizes(List<String> webSizes) {
        this.webSizes = webSizes;
        return this;
    }

    /**
     * A self-typed builder: B is the concrete builder type, so each fluent method returns self()
     * and chained calls keep that type. Each collection stays null until something is first added
     * to it.
     */
    public abstract static class AdvertisementBuilder<C extends Advertisement, B extends AdvertisementBuilder<C, B>> {
        /**
         * Context pairs are held as two parallel lists with one entry each per added pair, so
         * duplicate keys survive until build().
         */
        private ArrayList<String> context$key;
        private ArrayList<String> context$value;
        private ArrayList<String> mobileSizes;
        private PositionEnum position;
        private ArrayList<String> tabletSizes;
        private ArrayList<TargetsEnum> targets;
        private ArrayList<String> webSizes;

        /**
         * Both lists are always created together, so checking the key list alone covers the value
         * list too.
         */
        public B clearContext() {
            if (context$key != null) {
                context$key.clear();
                context$value.clear();
            }
            return self();
        }

        public B clearMobileSizes() {
            if (mobileSizes != null) {
                mobileSizes.clear();
            }
            return self();
        }

        public B clearTabletSizes() {
            if (tabletSizes != null) {
                tabletSizes.clear();
            }
            return self();
        }

        public B clearTargets() {
            if (targets != null) {
                targets.clear();
            }
            return self();
        }

        public B clearWebSizes() {
            if (webSizes != null) {
                webSizes.clear();
            }
            return self();
        }

        /**
         * Appends one pair and never replaces an earlier pair with the same key.
         */
        public B context(String key, String value) {
            if (context$key == null) {
                context$key = new ArrayList<String>();
                context$value = new ArrayList<String>();
            }
            context$key.add(key);
            context$value.add(value);
            return self();
        }

        public B mobileSizes(String mobileSize) {
            if (mobileSizes == null) {
                mobileSizes = new ArrayList<String>();
            }
            mobileSizes.add(mobileSize);
            return self();
        }

        @JsonProperty
        public B position(PositionEnum position) {
            this.position = position;
            return self();
        }

        public B tabletSizes(String tabletSize) {
            if (tabletSizes == null) {
                tabletSizes = new ArrayList<String>();
            }
            tabletSizes.add(tabletSize);
            return self();
        }

        public B targets(TargetsEnum target) {
            if (targets == null) {
                targets = new ArrayList<TargetsEnum>();
            }
            targets.add(target);
            return self();
        }

        @Override
        public String toString() {
            return "Advertisement.AdvertisementBuilder(position=" + position + ", mobileSizes=" + mobileSizes
                    + ", tabletSizes=" + tabletSizes + ", webSizes=" + webSizes + ", context$key=" + context$key
                    + ", context$value=" + context$value + ", targets=" + targets + ")";
        }

        public B webSizes(String webSize) {
            if (webSizes == null) {
                webSizes = new ArrayList<String>();
            }
            webSizes.add(webSize);
            return self();
        }

        /**
         * Appends each entry of the map, in its iteration order, after the existing pairs rather
         * than replacing them. A null map throws NullPointerException, while a null key or value
         * is stored as given.
         */
        @JsonProperty
        public B context(Map<? extends String, ? extends String> context) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            if (context$key == null) {
                context$key = new ArrayList<String>();
                context$value = new ArrayList<String>();
            }
            for (Map.Entry<? extends String, ? extends String> entry : context.entrySet()) {
                context$key.add(entry.getKey());
                context$value.add(entry.getValue());
            }
            return self();
        }

        /**
         * Adds all elements after any already present, so the single-element and collection forms
         * can be mixed.
         */
        @JsonProperty
        public B mobileSizes(Collection<? extends String> mobileSizes) {
            if (mobileSizes == null) {
                throw new NullPointerException("mobileSizes cannot be null");
            }
            if (this.mobileSizes == null) {
                this.mobileSizes = new ArrayList<String>();
            }
            this.mobileSizes.addAll(mobileSizes);
            return self();
        }

        @JsonProperty
        public B tabletSizes(Collection<? extends String> tabletSizes) {
            if (tabletSizes == null) {
                throw new NullPointerException("tabletSizes cannot be null");
            }
            if (this.tabletSizes == null) {
                this.tabletSizes = new ArrayList<String>();
            }
            this.tabletSizes.addAll(tabletSizes);
            return self();
        }

        @JsonProperty
        public B targets(Collection<? extends TargetsEnum> targets) {
            if (targets == null) {
                throw new NullPointerException("targets cannot be null");
            }
            if (this.targets == null) {
                this.targets = new ArrayList<TargetsEnum>();
            }
            this.targets.addAll(targets);
            return self();
        }

        @JsonProperty
        public B webSizes(Collection<? extends String> webSizes) {
            if (webSizes == null) {
                throw new NullPointerException("webSizes cannot be null");
            }
            if (this.webSizes == null) {
                this.webSizes = new ArrayList<String>();
            }
            this.webSizes.addAll(webSizes);
            return self();
        }

        /**
         * The concrete builder implements this to create the target instance from the collected
         * values.
         */
        public abstract C build();

        public abstract B self();
    }

    /**
     * The only concrete builder here, reached through Advertisement.builder() because its
     * constructor is private.
     */
    public static final class AdvertisementBuilderImpl
            extends AdvertisementBuilder<Advertisement, AdvertisementBuilderImpl> {
        private AdvertisementBuilderImpl() {
        }

        @Override
        public Advertisement build() {
            return new Advertisement(this);
        }

        @Override
        public AdvertisementBuilderImpl self() {
            return this;
        }
    }

}
