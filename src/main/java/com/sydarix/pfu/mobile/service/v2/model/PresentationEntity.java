/*
 * Defines the presentation fields shared by every presentation entity: labels, slugs, description,
 * tag, images, video previews and rich label. These sit on top of BaseEntity. It also tells
 * Jackson how to pick a concrete subtype when reading JSON. On reading, Jackson takes the
 * "discriminator" property and looks its string up in the subtype table. On writing, it puts the
 * name listed for the runtime class back into that property. Lombok generates chained setters, a
 * no-arg constructor and a builder, and equals, hashCode and toString all include the BaseEntity
 * state.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import meta.Data;

import docs.Described;

@Getter
@Setter
@Accessors(
		chain = true
)
@NoArgsConstructor
@ToString(
		callSuper = true,
		includeFieldNames = true
)
@SuperBuilder(
		buildMethodName = "build",
		builderMethodName = "builder"
)
@EqualsAndHashCode(
		callSuper = true
)
@JsonInclude
@JsonTypeInfo(
		include = JsonTypeInfo.As.PROPERTY,
		use = JsonTypeInfo.Id.NAME,
		property = "discriminator",
		visible = true
)
@JsonSubTypes(
		{ @JsonSubTypes.Type(
				name = "AudioPresentationEntity",
				value = AudioPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "TelraFenPresentationEntity",
				value = AudioShowPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "TelraFenRadioSchedulePresentationEntity",
				value = AudioShowRadioSchedulePresentationEntity.class
		), @JsonSubTypes.Type(
				name = "AudioStreamPresentationEntity",
				value = AudioStreamPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "BookVariantPresentationEntity",
				value = BookVariantPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "ChannelPresentationEntity",
				value = ChannelPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "ContestPresentationEntity",
				value = ContestPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "CustomPagePresentationEntity",
				value = CustomPagePresentationEntity.class
		), @JsonSubTypes.Type(
				name = "ExternalLinkPresentationEntity",
				value = ExternalLinkPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "FeedPresentationEntity",
				value = FeedPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "TelneVexPresentationEntity",
				value = InstantStoryPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "LinkPresentationEntity",
				value = LinkPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "PagePresentationEntity",
				value = PagePresentationEntity.class
		), @JsonSubTypes.Type(
				name = "PosterPresentationEntity",
				value = PosterPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "RadioBlockPresentationEntity",
				value = RadioBlockPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "StoryPresentationEntity",
				value = StoryPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "VideoParentPresentationEntity",
				value = VideoParentPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "VideoPresentationEntity",
				value = VideoPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "VideoSeasonPresentationEntity",
				value = VideoSeasonPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "VideoShowPresentationEntity",
				value = VideoShowPresentationEntity.class
		), @JsonSubTypes.Type(
				name = "VideoStreamPresentationEntity",
				value = VideoStreamPresentationEntity.class
		) }
)
@ApiModel
@Data
public class PresentationEntity extends BaseEntity {
	// A fixed version id keeps Java-serialized instances readable after recompiling, as long as
	// the fields stay compatible.
	private static final long serialVersionUID = 1L;
	
	@Described
	@JsonProperty
	private String label;
	
	@Described
	@JsonProperty
	private String secondaryLabel;
	
	@Described
	@JsonProperty
	private String tertiaryLabel;
	
	@Described
	@JsonProperty
	private String secondarySlug;
	
	@Described
	@JsonProperty
	private String tertiarySlug;
	
	@Described
	@JsonProperty
	private String description;
	
	@Described
	@JsonProperty
	private String displayableTag;
	
	// @Valid cascades bean validation into the nested image, so its own constraints are checked
	// along with this entity; a null image is skipped.
	@Described
	@JsonProperty
	@Valid
	private Image mainImage;
	
	@Described
	@JsonProperty
	@Valid
	private Image subImage;
	
	// The preview is a nested entity validated by cascade like the images, and a null preview is
	// left unchecked.
	@Described
	@JsonProperty
	@Valid
	private VideoPresentationEntity videoPreviewHorizontal;
	
	@Described
	@JsonProperty
	@Valid
	private VideoPresentationEntity videoPreviewVertical;
	
	@Described
	@JsonProperty
	private String richLabel;
	
}
