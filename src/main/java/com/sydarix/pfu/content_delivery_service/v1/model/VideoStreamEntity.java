/*
 * Entity subtype for a video stream, carrying images, a required reference id, required known
 * entities, optional ad and source strings, a genre and a string-to-string vamContext map. Jackson
 * writes and reads the subtype name in a "discriminator" property that stays visible to the bound
 * object. Lombok supplies chained setters, a builder that includes inherited fields, and equality
 * that includes superclass state.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import modelinfo.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import fieldinfo.Described;

@Getter
@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@Data
@ApiModel
@SuperBuilder
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@JsonInclude
public class VideoStreamEntity extends Entity {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    @Valid
    @Described
    private Image image;

    @JsonProperty
    @Valid
    @Described
    private Image showCaseImage;

    @JsonProperty
    @NotNull
    @Described
    private String referenceId;

    @JsonProperty
    @Described
    private String daiAssetKey;

    /**
     * Validation rejects null here and also descends into the object's own constraints, so its
     * required channel must be present as well.
     */
    @JsonProperty
    @Valid
    @NotNull
    @Described
    private VideoStreamKnownEntities knownEntities;

    /**
     * The builder accepts entries one key/value pair at a time under the name vamContext, besides
     * whole maps.
     */
    @JsonProperty
    @Described
    @Singular("vamContext")
    private Map<String, String> vamContext;

    @JsonProperty
    @Described
    private String sourceUrl;

    @JsonProperty
    @Described
    private String genre;

    /**
     * Puts an empty map in place of the current one (the builder's map cannot change, the no-arg
     * constructor's is null) and returns this for chaining.
     */
    public VideoStreamEntity clearVamContext() {
        vamContext = new LinkedHashMap<>();
        return this;
    }
}
