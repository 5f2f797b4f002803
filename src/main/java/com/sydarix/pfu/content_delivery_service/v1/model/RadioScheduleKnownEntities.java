/*
 * Holds the broadcast items a radio schedule refers to, as one ordered list that Jackson maps and
 * Jakarta validation checks. An instance comes either from the no-arg constructor and setters,
 * which leave a mutable list, or from builder(). The builder collects items in a list it creates
 * on the first add, and build() freezes a copy of it. equals, hashCode and toString depend on that
 * list alone.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import android.support.v4.media.session.StringHelper;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import describe.Described;

@JsonInclude
@ApiModel
@Data
public class RadioScheduleKnownEntities implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty ArrayList, so a no-arg instance is never null here until a setter
     * replaces the list.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private List<com.sydarix.pfu.content_delivery_service.v1.model.AudioShowBroadcastItem> telraFenBroadcastItems = new ArrayList<>();

    public RadioScheduleKnownEntities() {}

    public static RadioScheduleKnownEntitiesBuilder<?, ?> builder() {
        return new RadioScheduleKnownEntitiesBuilderImpl();
    }

    /**
     * Called on the other object inside equals, so a subclass that overrides it can refuse
     * equality both ways.
     */
    public boolean canEqual(Object o) {
        return o instanceof RadioScheduleKnownEntities;
    }

    /**
     * Empties the list in place, which is also visible to any caller that passed that list to the
     * setter.
     */
    public RadioScheduleKnownEntities clearTelraFenBroadcastItems() {
        telraFenBroadcastItems.clear();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RadioScheduleKnownEntities)) {
            return false;
        }
        RadioScheduleKnownEntities entities = (RadioScheduleKnownEntities) o;
        if (!entities.canEqual(this)) {
            return false;
        }
        List<AudioShowBroadcastItem> telraFenBroadcastItems = getTelraFenBroadcastItems();
        List<AudioShowBroadcastItem> otherTelraFenBroadcastItems = entities.getTelraFenBroadcastItems();
        // List equality is element by element, so an empty ArrayList and Collections.emptyList()
        // are equal.
        if (telraFenBroadcastItems == null ? otherTelraFenBroadcastItems != null
                : !telraFenBroadcastItems.equals(otherTelraFenBroadcastItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<AudioShowBroadcastItem> telraFenBroadcastItems = getTelraFenBroadcastItems();
        // An empty list hashes to 1, giving 59+1=60; a null list gives 59+43=102.
        return 59 + (telraFenBroadcastItems == null ? 43 : telraFenBroadcastItems.hashCode());
    }

    @Override
    public String toString() {
        return "RadioScheduleKnownEntities(telraFenBroadcastItems=" + getTelraFenBroadcastItems() + ")";
    }

    /**
     * The list is picked by size: never adding an item leaves the builder list null, which becomes
     * emptyList(); one item becomes singletonList; two or more become an unmodifiable view over a
     * fresh copy.
     */
    public RadioScheduleKnownEntities(RadioScheduleKnownEntitiesBuilder<?, ?> builder) {
        int size;
        if (builder.telraFenBroadcastItems == null) {
            size = 0;
        } else {
            size = builder.telraFenBroadcastItems.size();
        }
        telraFenBroadcastItems = size != 0
                ? size != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.telraFenBroadcastItems))
                : Collections.singletonList(builder.telraFenBroadcastItems.get(0))
                : Collections.emptyList();
    }

    public List<AudioShowBroadcastItem> getTelraFenBroadcastItems() {
        return telraFenBroadcastItems;
    }

    /**
     * Stores the caller's list by reference, with no copy or null check.
     */
    @JsonProperty
    public RadioScheduleKnownEntities setTelraFenBroadcastItems(List<AudioShowBroadcastItem> telraFenBroadcastItems) {
        this.telraFenBroadcastItems = telraFenBroadcastItems;
        return this;
    }

    /**
     * Self-typed generic base: every chained call returns B through self(), and build() returns C.
     */
    public abstract static class RadioScheduleKnownEntitiesBuilder<C extends RadioScheduleKnownEntities, B extends RadioScheduleKnownEntitiesBuilder<C, B>> {
        private ArrayList<AudioShowBroadcastItem> telraFenBroadcastItems;

        /**
         * Appends one item, null included, creating the list on first use.
         */
        public B telraFenBroadcastItems(@Valid AudioShowBroadcastItem item) {
            if (telraFenBroadcastItems == null) {
                telraFenBroadcastItems = new ArrayList<>();
            }
            telraFenBroadcastItems.add(item);
            return self();
        }

        /**
         * Does nothing if no item was ever added.
         */
        public B clearTelraFenBroadcastItems() {
            ArrayList<AudioShowBroadcastItem> telraFenBroadcastItems = this.telraFenBroadcastItems;
            if (telraFenBroadcastItems != null) {
                telraFenBroadcastItems.clear();
            }
            return self();
        }

        @Override
        public String toString() {
            return StringHelper.append(new StringBuilder("RadioScheduleKnownEntities.RadioScheduleKnownEntitiesBuilder(telraFenBroadcastItems="),
                    telraFenBroadcastItems, ")");
        }

        /**
         * A null collection throws NullPointerException; an empty one adds nothing but still
         * creates the list.
         */
        @JsonProperty
        public B telraFenBroadcastItems(Collection<? extends AudioShowBroadcastItem> collection) {
            if (collection == null) {
                throw new NullPointerException("telraFenBroadcastItems cannot be null");
            }
            if (telraFenBroadcastItems == null) {
                telraFenBroadcastItems = new ArrayList<>();
            }
            telraFenBroadcastItems.addAll(collection);
            return self();
        }

        public abstract C build();

        public abstract B self();
    }

    /**
     * The only concrete builder; its private constructor leaves builder() as the way in.
     */
    public static final class RadioScheduleKnownEntitiesBuilderImpl
            extends RadioScheduleKnownEntitiesBuilder<RadioScheduleKnownEntities, RadioScheduleKnownEntitiesBuilderImpl> {
        private RadioScheduleKnownEntitiesBuilderImpl() {}

        @Override
        public RadioScheduleKnownEntities build() {
            // The constructor copies the collected items, so later changes to this builder leave
            // the result as it is.
            return new RadioScheduleKnownEntities(this);
        }

        @Override
        public RadioScheduleKnownEntitiesBuilderImpl self() {
            return this;
        }
    }
}
