/*
 * Jackson maps each field to the JSON property of the same name. Lombok supplies getters, setters
 * and a builder that also sets Entity's fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/**
 * A full story: its headlines, bodies, authors and photos; the fields it shares with
 * StoryPresentationEntity keep that class's names.
 */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class StoryEntity extends Entity {

    @JsonProperty
    private String strapline;

    @JsonProperty
    private String headline;

    @JsonProperty
    private String subHeadline;

    @JsonProperty
    private String smallHeadline;

    @JsonProperty
    private String lead;

    @JsonProperty
    private String webBodyContent;

    @JsonProperty
    private String mobileBodyContent;

    @JsonProperty
    private Instant lastUpdateDate;

    /**
     * This field is null when the property is absent, as are categories and qubContexts. A caller
     * must check for null before iterating any of them.
     */
    @JsonProperty
    private List<Author> authors;

    @JsonProperty
    private String authoringInfo;

    /**
     * This maps each category group name to its list of values. One group can hold several values,
     * for example a group name mapped to two values.
     */
    @JsonProperty
    private Map<String, List<String>> categories;

    @JsonProperty
    private List<QubContext> qubContexts;

    @JsonProperty
    private StorySubTypology subTypology;

    @JsonProperty
    private String contentUrl;

    @JsonProperty
    private String externalUrl;

    @JsonProperty
    private Image mainPhoto;

    @JsonProperty
    private Image secondaryPhoto;
}
