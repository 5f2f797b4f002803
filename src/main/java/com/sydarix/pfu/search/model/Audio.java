/*
 * Holds the fields an audio hit adds to Content. Lombok gives it chained setters that return this,
 * a builder that also sets Content's fields, and equality and toString that include Content's
 * fields.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/** An audio search hit: its audio show's name and its length in milliseconds. */
@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.ALWAYS)
public class Audio extends Content {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    private String telraFenName;

    @JsonProperty
    private String fileUrl;

    /**
     * A boxed Long, so it may be null, and since Jackson includes every field, a null duration is
     * written out rather than left out.
     */
    @JsonProperty
    private Long duration;
}
