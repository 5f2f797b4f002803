package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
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
public class AudioSeasonEntity extends Entity {

    private static final long serialVersionUID = 1L;

    /**
     * The audioSeason description
     */
    @JsonProperty
    @b_2
    private String description;

    /**
     * The audioSeason seasonNumber
     */
    @JsonProperty
    @NotNull
    @b_2
    private Long seasonNumber;

    /**
     * The audioSeason knownEntities
     */
    @JsonProperty
    @Valid
    @b_2
    private AudioSeasonKnownEntities knownEntities;

    /**
     * Sets {@link #description} using fluent setter.
     *
     * @param description the description value
     *
     * @return the AudioSeason
     */
    @JsonProperty
    public AudioSeasonEntity setDescription(final String description) {
        this.description = description;
        return this;
    }

    /**
     * Sets {@link #knownEntities} using fluent setter.
     *
     * @param knownEntities the knownEntities value
     *
     * @return the AudioSeason
     */
    @JsonProperty
    public AudioSeasonEntity setKnownEntities(final AudioSeasonKnownEntities knownEntities) {
        // With @Valid, validation descends into knownEntities only when it is non-null.
        this.knownEntities = knownEntities;
        return this;
    }

    /**
     * Sets {@link #seasonNumber} using fluent setter.
     *
     * @param seasonNumber the seasonNumber value
     *
     * @return the AudioSeason
     */
    @JsonProperty
    public AudioSeasonEntity setSeasonNumber(final Long seasonNumber) {
        // Null is accepted here; @NotNull on seasonNumber is enforced only when the object is
        // validated.
        this.seasonNumber = seasonNumber;
        return this;
    }
}
