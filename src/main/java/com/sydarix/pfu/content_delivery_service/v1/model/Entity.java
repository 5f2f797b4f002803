package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.SuperBuilder;

/** A BaseEntity subtype the services name: its name, the link to its next page and the entities it holds, as the mobile service's Entity names them. */
@Getter
@Setter
@SuperBuilder
@NoArgsConstructor
public class Entity extends BaseEntity {

    @JsonProperty
    private String name;

    @JsonProperty
    private String next;

    @JsonProperty
    private List<ReferenceEntity> associatedEntities;
}
