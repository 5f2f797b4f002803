package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/** The look of a menu entry: its background image and the crops of it. */
@Data
@Accessors(chain = true)
@JsonInclude
public class MenuEntityStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty
    private Image backgroundImages;
}
