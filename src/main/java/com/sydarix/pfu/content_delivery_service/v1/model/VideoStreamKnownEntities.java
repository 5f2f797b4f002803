/*
 * Groups the channel and the optional schedule linked to a video stream. The channel must be
 * non-null, and cascading validation checks the nested constraints of both values.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import modelinfo.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import fieldinfo.Described;

@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@Data
@ApiModel
@SuperBuilder
@JsonInclude
public class VideoStreamKnownEntities implements Serializable {

    private static final long serialVersionUID = 1L;


    @JsonProperty
    @Valid
    @NotNull
    @Described
    private ChannelEntity channel;

    /**
     * May be null; when it is present, its own constraints are checked.
     */
    @JsonProperty
    @Valid
    @Described
    private TvChannelSchedule schedule;
}
