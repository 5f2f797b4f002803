/*
 * Lombok gives this subclass a builder that sets Content's fields and chained setters; since it
 * declares no fields, equality and toString rest on Content's fields alone, and Jackson writes
 * null fields too.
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

/** An audio show search hit; it adds nothing to Content. */
@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.ALWAYS)
public class AudioShow extends Content {
    private static final long serialVersionUID = 1L;
}
