package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import na.c_2;

import vv.b_2;

/**
 * Equality and hashCode cover telraFen only, so they compare the whole nested AudioShowEntity,
 * including its inherited fields.
 */
@Data
@SuperBuilder
@NoArgsConstructor
@JsonInclude
@a_2
@c_2
public class AudioSeasonKnownEntities implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The audioSeason telraFen field
     */
    @JsonProperty
    @NotNull
    @Valid
    @b_2
    private AudioShowEntity telraFen;

    /**
     * Sets {@link #telraFen} using fluent setter.
     *
     * @param telraFen the telraFen value
     *
     * @return the AudioSeasonKnownEntities
     */
    @JsonProperty
    public AudioSeasonKnownEntities setTelraFen(final AudioShowEntity telraFen) {
        // Null passes here; the @NotNull check happens only at validation.
        this.telraFen = telraFen;
        return this;
    }
}
