/*
 * Holds how a piece of content is shown to clients: labels, slugs, a description, a tag, two
 * images and two video previews, on top of the fields inherited from BaseEntity. Jackson reads the
 * "discriminator" property to choose which listed subclass to build. Because visible is set, that
 * value also stays available for binding instead of being consumed. Lombok generates getters,
 * setters that return this for chaining, a builder that also covers superclass fields, and equals,
 * hashCode and toString that include the superclass state.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import annotations.ApiModel;

import jakarta.validation.Valid;

import data.Data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.Described;

@Getter
@Setter
@Accessors(chain = true)
@SuperBuilder
@NoArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@JsonInclude
@JsonSubTypes({
		// Each name is the exact discriminator string matched in JSON and need not equal the class
		// name: AudioShowPresentationEntity is read and written as "TelraFenPresentationEntity",
		// so editing any of these strings changes the wire format.
		@JsonSubTypes.Type(value = AudioPresentationEntity.class, name = "AudioPresentationEntity"),
		@JsonSubTypes.Type(value = AudioShowPresentationEntity.class, name = "TelraFenPresentationEntity"),
		@JsonSubTypes.Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity"),
		@JsonSubTypes.Type(value = AudioStreamPresentationEntity.class, name = "AudioStreamPresentationEntity"),
		@JsonSubTypes.Type(value = BookVariantPresentationEntity.class, name = "BookVariantPresentationEntity"),
		@JsonSubTypes.Type(value = ChannelPresentationEntity.class, name = "ChannelPresentationEntity"),
		@JsonSubTypes.Type(value = ContestPresentationEntity.class, name = "ContestPresentationEntity"),
		@JsonSubTypes.Type(value = CustomPagePresentationEntity.class, name = "CustomPagePresentationEntity"),
		@JsonSubTypes.Type(value = ExternalLinkPresentationEntity.class, name = "ExternalLinkPresentationEntity"),
		@JsonSubTypes.Type(value = FeedPresentationEntity.class, name = "FeedPresentationEntity"),
		@JsonSubTypes.Type(value = PagePresentationEntity.class, name = "PagePresentationEntity"),
		@JsonSubTypes.Type(value = PosterPresentationEntity.class, name = "PosterPresentationEntity"),
		@JsonSubTypes.Type(value = RadioBlockPresentationEntity.class, name = "RadioBlockPresentationEntity"),
		@JsonSubTypes.Type(value = StoryPresentationEntity.class, name = "StoryPresentationEntity"),
		@JsonSubTypes.Type(value = VideoPresentationEntity.class, name = "VideoPresentationEntity"),
		@JsonSubTypes.Type(value = VideoSeasonPresentationEntity.class, name = "VideoSeasonPresentationEntity"),
		@JsonSubTypes.Type(value = VideoShowPresentationEntity.class, name = "VideoShowPresentationEntity"),
		@JsonSubTypes.Type(value = VideoStreamPresentationEntity.class, name = "VideoStreamPresentationEntity")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@ApiModel
@Data
public class PresentationEntity extends BaseEntity {

	// Java serialization compares this fixed id, so changing it makes previously serialized
	// instances fail to load.
	private static final long serialVersionUID = 1L;

	@JsonProperty
	@Described
	private String label;


	@JsonProperty
	@Described
	private String secondaryLabel;

	@JsonProperty
	@Described
	private String tertiaryLabel;

	@JsonProperty
	@Described
	private String secondarySlug;

	@JsonProperty
	@Described
	private String tertiarySlug;

	@JsonProperty
	@Described
	private String description;

	@JsonProperty
	@Described
	private String displayableTag;


	// @Valid makes bean validation cascade into the image's own constraints, and with the bare
	// @JsonInclude a null image is still written as null rather than omitted.
	@Valid
	@JsonProperty
	@Described
	private Image mainImage;


	@Valid
	@JsonProperty
	@Described
	private Image subImage;

	// The preview is itself a subclass of this type, so nesting is recursive, its JSON carries its
	// own discriminator, and @Valid checks it by the same rules.
	@Valid
	@JsonProperty
	@Described
	private VideoPresentationEntity videoPreviewHorizontal;

	@Valid
	@JsonProperty
	@Described
	private VideoPresentationEntity videoPreviewVertical;

	@JsonProperty
	@Described
	private String richLabel;


}
