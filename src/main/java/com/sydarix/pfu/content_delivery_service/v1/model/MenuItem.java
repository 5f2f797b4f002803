package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/** One entry of a header or menu: its title, the content it opens and its style. */
@Data
@Accessors(chain = true)
@JsonInclude
public class MenuItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    private String title;

    @JsonProperty
    private PresentationEntity entity;

    @JsonProperty
    private MenuEntityStyle style;
}
