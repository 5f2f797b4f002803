/*
 * Adds a price, kept as a string rather than a number, an author list and qublivreUrl to Content.
 * Lombok equality compares these together with Content's fields, and Jackson writes each one,
 * nulls included.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/** A book search hit: its price and authors. */
@Getter
@Setter
@Accessors(chain = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.ALWAYS)
public class BookVariant extends Content {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    private String price;

    @JsonProperty
    private List<String> authors;

    @JsonProperty
    private String qublivreUrl;
}
