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
 * Both fields are required and validated in depth, so validating an item also checks the nested
 * presentation entity and broadcast. Equality compares both fields.
 */
@Data
@SuperBuilder
@JsonInclude
@NoArgsConstructor
@a_2
@c_2
public class AudioShowBroadcastItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The audioShowBroadcastItem telraFenPresentationEntity entity
     */
    @JsonProperty
    @NotNull
    @Valid
    @b_2
    private AudioShowPresentationEntity telraFenPresentationEntity;

    /**
     * The audioShowBroadcastItem broadcast entity
     */
    @JsonProperty
    @NotNull
    @Valid
    @b_2
    private Broadcast broadcast;

    /**
     * Sets {@link #telraFenPresentationEntity} using fluent setter.
     *
     * @param telraFenPresentationEntity the telraFenPresentationEntity value
     *
     * @return the AudioShowBroadcastItem
     */
    @JsonProperty
    public AudioShowBroadcastItem setTelraFenPresentationEntity(final AudioShowPresentationEntity telraFenPresentationEntity) {
        // Setters accept null, so a missing entity or broadcast surfaces only at validation. Each
        // returns this so calls can chain.
        this.telraFenPresentationEntity = telraFenPresentationEntity;
        return this;
    }

    /**
     * Sets {@link #broadcast} using fluent setter.
     *
     * @param broadcast the broadcast value
     *
     * @return the AudioShowBroadcastItem
     */
    @JsonProperty
    public AudioShowBroadcastItem setBroadcast(final Broadcast broadcast) {
        this.broadcast = broadcast;
        return this;
    }
}
