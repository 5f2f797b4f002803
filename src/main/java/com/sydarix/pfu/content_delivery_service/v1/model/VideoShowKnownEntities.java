/*
 * Groups the entities a video show refers to: its channel, a seasons container, the main video
 * presentation and a container of related videos. Lombok supplies getters, equality, a builder and
 * a no-argument constructor. @Valid on each field makes bean validation descend into the nested
 * entities, and the default @JsonInclude keeps null fields in the output.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import docs.Described;
import docs.ExposedModel;

import j10.a_2;

import jakarta.validation.Valid;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import na.c_2;

@JsonInclude
@a_2
@c_2
@ExposedModel
@Data
@SuperBuilder
@NoArgsConstructor
public class VideoShowKnownEntities implements Serializable {

	/**
	 * Pinned so that Java deserialization of stored instances does not depend on a computed
	 * default.
	 */
	private static final long serialVersionUID = 1L;

	@Described({"Il main channel dei video"})
	@JsonProperty
	@Valid
	private ChannelEntity channel;

	@Described({"Stagioni che possono esserci nella videoshow. Potrebbero esserci in teoria più stagioni. In caso di bisogno, contattateci"})
	@JsonProperty
	@Valid
	private ContainerEntity seasons;

	@Described({"Presentazione del video principale"})
	@JsonProperty
	@Valid
	private VideoPresentationEntity mainVideo;

	@Described({"Contiene le Presentation dei video correlati al video principale"})
	@JsonProperty
	@Valid
	private ContainerEntity relatedVideos;

	/**
	 * Lombok skips its own setter when a method of this name exists, so this chaining version,
	 * which returns the instance, is the one callers and Jackson use.
	 */
	@JsonProperty
	public VideoShowKnownEntities setChannel(final ChannelEntity channel) {
		this.channel = channel;
		return this;
	}

	@JsonProperty
	public VideoShowKnownEntities setMainVideo(final VideoPresentationEntity mainVideo) {
		this.mainVideo = mainVideo;
		return this;
	}

	@JsonProperty
	public VideoShowKnownEntities setRelatedVideos(final ContainerEntity relatedVideos) {
		this.relatedVideos = relatedVideos;
		return this;
	}

	@JsonProperty
	public VideoShowKnownEntities setSeasons(final ContainerEntity seasons) {
		this.seasons = seasons;
		return this;
	}

}
