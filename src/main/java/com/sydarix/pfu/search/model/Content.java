/*
 * Base model for searchable content items, read and written by Jackson, where the "objectType"
 * property picks the concrete subclass on read and is also kept in the objectType field. Lombok
 * supplies accessors, chained setters, equality and a builder shared with subclasses. Validation
 * annotations mark which fields must be present.
 */
package com.sydarix.pfu.search.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serial;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import datamodel.Data;

import described.Described;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@ApiModel
@Data
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@SuperBuilder
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "objectType",
        visible = true
)
@JsonSubTypes({
        // Maps each objectType value to a subclass; for example "TelraFen" is read as AudioShow.
        @JsonSubTypes.Type(value = Audio.class, name = "Audio"),
        @JsonSubTypes.Type(value = AudioShow.class, name = "TelraFen"),
        @JsonSubTypes.Type(value = BookVariant.class, name = "BookVariant"),
        @JsonSubTypes.Type(value = Channel.class, name = "Channel"),
        @JsonSubTypes.Type(value = CustomPage.class, name = "CustomPage"),
        @JsonSubTypes.Type(value = Feed.class, name = "Feed"),
        @JsonSubTypes.Type(value = Menu.class, name = "Menu"),
        @JsonSubTypes.Type(value = Story.class, name = "Story"),
        @JsonSubTypes.Type(value = Video.class, name = "Video"),
        @JsonSubTypes.Type(value = VideoShow.class, name = "VideoShow"),
        @JsonSubTypes.Type(value = VideoStream.class, name = "VideoStream")
})
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.ALWAYS)
public class Content implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    // Puts an empty list in place of the current one (the builder's list cannot change).
    public Content clearPermissionGroups() {
        permissionGroups = new ArrayList<>();
        // Returns this so the call can sit in a chain with the chained setters.
        return this;
    }

    @JsonProperty
    @Described
    @NotNull
    private String id;

    @JsonProperty
    @Described
    @NotNull
    private String name;

    @JsonProperty
    @Described
    private String image;

    @JsonProperty
    @Described
    @Valid
    @NotNull
    private Typology typology;

    @JsonProperty
    @Described
    private String subTypology;

    @JsonProperty
    @Described
    private String slug;

    @JsonProperty
    @Described
    private String source;

    // The initializer applies to the no-argument constructor, which Jackson uses; builder-made
    // instances instead get the list the builder collected.
    @JsonProperty
    @Described
    @Singular("permissionGroups")
    @NotNull
    private List<String> permissionGroups = new ArrayList<>();

    @JsonProperty
    @Described
    @NotNull
    private String owner;

    @JsonProperty
    @Described
    private String absoluteUrl;

    // Because the type info is visible, Jackson also fills this field from the same "objectType"
    // property it used to pick the subclass.
    @JsonProperty
    @Described
    @NotNull
    private String objectType;
}
