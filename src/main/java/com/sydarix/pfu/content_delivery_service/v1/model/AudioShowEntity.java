package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import na.c_2;

import vv.b_2;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@a_2
@c_2
public class AudioShowEntity extends Entity {

    private static final long serialVersionUID = 1L;

    /**
     * The audioShow description
     */
    @JsonProperty
    @b_2
    private String description;

    /**
     * The audioShow image field
     */
    @JsonProperty
    @Valid
    @b_2
    private Image image;

    /**
     * The audioShow knownEntities field
     */
    @JsonProperty
    @Valid
    @b_2
    private AudioShowKnownEntities knownEntities;

    /**
     * The audioShow subTypology field
     */
    @JsonProperty
    @NotNull
    @Valid
    @b_2
    private AudioShowSubTypology subTypology;

    /**
     * The audioShow broadcasts field
     */
    @JsonProperty
    @NotNull
    @Singular("broadcasts")
    @Valid
    @b_2
    private List<Broadcast> broadcasts = new ArrayList<>();

    /**
     * Sets {@link #description} using fluent setter.
     *
     * @param description the description value
     *
     * @return the AudioShow
     */
    @JsonProperty
    public AudioShowEntity setDescription(final String description) {
        this.description = description;
        return this;
    }

    /**
     * Sets {@link #subTypology} using fluent setter.
     *
     * @param subTypology the subTypology value
     *
     * @return the AudioShow
     */
    @JsonProperty
    public AudioShowEntity setSubTypology(final AudioShowSubTypology subTypology) {
        this.subTypology = subTypology;
        return this;
    }

    /**
     * Sets {@link #broadcasts} using fluent setter.
     *
     * @param broadcasts the broadcasts value
     *
     * @return the AudioShow
     */
    @JsonProperty
    public AudioShowEntity setBroadcasts(final List<Broadcast> broadcasts) {
        // Stores the caller's list itself, so later changes on either side are shared. Null is
        // accepted despite @NotNull until validation.
        this.broadcasts = broadcasts;
        return this;
    }

    /**
     * Sets {@link #knownEntities} using fluent setter.
     *
     * @param knownEntities the knownEntities value
     *
     * @return the AudioShow
     */
    @JsonProperty
    public AudioShowEntity setKnownEntities(final AudioShowKnownEntities knownEntities) {
        this.knownEntities = knownEntities;
        return this;
    }

    /**
     * Sets {@link #image} using fluent setter.
     *
     * @param image the image value
     *
     * @return the AudioShow
     */
    @JsonProperty
    public AudioShowEntity setImage(final Image image) {
        this.image = image;
        return this;
    }

    /**
     * Needs broadcasts to be non-null and mutable. A builder-made or other unmodifiable list
     * throws UnsupportedOperationException, and null throws NullPointerException. A list passed to
     * setBroadcasts is emptied for its owner too. Equality and hashCode include broadcasts, so
     * clearing changes them.
     */
    public AudioShowEntity clearBroadcasts() {
        this.broadcasts.clear();
        return this;
    }
}
