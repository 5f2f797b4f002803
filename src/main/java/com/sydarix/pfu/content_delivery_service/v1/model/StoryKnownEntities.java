/*
 * Groups a story's main media entities (video, video stream, photo gallery and embed code) into a
 * serializable JSON model. Lombok generates its accessors, chained setters that return this, and a
 * builder.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import docs.ApiModel;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.Data;

import schema.Described;

/** Main media entities known for a story */
@JsonInclude
@ApiModel
@Data
@lombok.Data
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
public class StoryKnownEntities implements Serializable{

	/**
	 * Fixed serialization version; existing serialized instances stay readable only while this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@JsonProperty @Valid @Described private VideoEntity mainVideo;
    @JsonProperty @Valid @Described private VideoStreamEntity mainVideoStream;
    @JsonProperty @Valid @Described private PhotoGalleryEntity mainPhotoGallery;

	/** Html embed code */
	@JsonProperty @Described private String mainEmbed;
}
