/*
 * A JSON model for a referenced entity that extends EntityObject with an id, slug, secondary id,
 * schema, typology and advertising settings. Jackson resolves the concrete class from the
 * "discriminator" property against the name table below. Lombok generates chained accessors, a
 * builder that carries superclass fields, and equals, hashCode and toString that include the
 * superclass state. Bean validation cascades into the nested schema, typology and advertisement
 * objects.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modelinfo.ModelInfo;

import fielddoc.Described;

/**
 * Because equality includes superclass fields, two instances with the same id still differ if any
 * EntityObject field differs. Setters return this, so calls can be chained, as in new
 * ReferenceEntity().setId(5L).setSlug("x").
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
@SuperBuilder
@JsonInclude
@ApiModel
@ModelInfo
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		visible = true,
		property = "discriminator")
@JsonSubTypes({
	// The incoming payload must carry the registered name, not the Java class name. Most names
	// match their class, but "TelraFenEntity" yields AudioShowEntity and "TelneVexEntity" yields
	// InstantStoryEntity. Renaming an entry changes which payloads deserialize, and visible = true
	// leaves the discriminator value in the input for a matching property to bind.
	@Type(value = AudioEntity.class, name = "AudioEntity"),
	@Type(value = AudioPresentationEntity.class, name = "AudioPresentationEntity"),
	@Type(value = AudioSeasonEntity.class, name = "AudioSeasonEntity"),
	@Type(value = AudioShowEntity.class, name = "TelraFenEntity"),
	@Type(value = AudioShowPresentationEntity.class, name = "TelraFenPresentationEntity"),
	@Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity"),
	@Type(value = AudioStreamEntity.class, name = "AudioStreamEntity"),
	@Type(value = AudioStreamPresentationEntity.class, name = "AudioStreamPresentationEntity"),
	@Type(value = BaseEntity.class, name = "BaseEntity"),
	@Type(value = BookVariantPresentationEntity.class, name = "BookVariantPresentationEntity"),
	@Type(value = ChannelEntity.class, name = "ChannelEntity"),
	@Type(value = ChannelPresentationEntity.class, name = "ChannelPresentationEntity"),
	@Type(value = ContainerEntity.class, name = "ContainerEntity"),
	@Type(value = ContestEntity.class, name = "ContestEntity"),
	@Type(value = ContestPresentationEntity.class, name = "ContestPresentationEntity"),
	@Type(value = CustomPageEntity.class, name = "CustomPageEntity"),
	@Type(value = CustomPagePresentationEntity.class, name = "CustomPagePresentationEntity"),
	@Type(value = Entity.class, name = "Entity"),
	@Type(value = ExternalLinkEntity.class, name = "ExternalLinkEntity"),
	@Type(value = ExternalLinkPresentationEntity.class, name = "ExternalLinkPresentationEntity"),
	@Type(value = FeedEntity.class, name = "FeedEntity"),
	@Type(value = FeedPresentationEntity.class, name = "FeedPresentationEntity"),
	@Type(value = InstantStoryEntity.class, name = "TelneVexEntity"),
	@Type(value = InstantStoryPresentationEntity.class, name = "TelneVexPresentationEntity"),
	@Type(value = LinkPresentationEntity.class, name = "LinkPresentationEntity"),
	@Type(value = MenuEntity.class, name = "MenuEntity"),
	@Type(value = PageEntity.class, name = "PageEntity"),
	@Type(value = PagePresentationEntity.class, name = "PagePresentationEntity"),
	@Type(value = PosterPresentationEntity.class, name = "PosterPresentationEntity"),
	@Type(value = PresentationEntity.class, name = "PresentationEntity"),
	@Type(value = RadioBlockEntity.class, name = "RadioBlockEntity"),
	@Type(value = RadioBlockPresentationEntity.class, name = "RadioBlockPresentationEntity"),
	@Type(value = StoryEntity.class, name = "StoryEntity"),
	@Type(value = StoryPresentationEntity.class, name = "StoryPresentationEntity"),
	@Type(value = VideoEntity.class, name = "VideoEntity"),
	@Type(value = VideoParentEntity.class, name = "VideoParentEntity"),
	@Type(value = VideoParentPresentationEntity.class, name = "VideoParentPresentationEntity"),
	@Type(value = VideoPresentationEntity.class, name = "VideoPresentationEntity"),
	@Type(value = VideoSeasonEntity.class, name = "VideoSeasonEntity"),
	@Type(value = VideoSeasonPresentationEntity.class, name = "VideoSeasonPresentationEntity"),
	@Type(value = VideoShowEntity.class, name = "VideoShowEntity"),
	@Type(value = VideoShowPresentationEntity.class, name = "VideoShowPresentationEntity"),
	@Type(value = VideoStreamEntity.class, name = "VideoStreamEntity"),
	@Type(value = VideoStreamPresentationEntity.class, name = "VideoStreamPresentationEntity")
})
public class ReferenceEntity extends EntityObject {

	private static final long serialVersionUID = 1L;
	
	/** 
	 * Identifiant de l'entité 
	 */
	@Described
	@JsonProperty
	private Long id;
	
	@Described
	@JsonProperty
	private String slug;
	
	@Described
	@JsonProperty		
	private String secondaryId;
	
	// With @Valid, validating this object also checks the constraints declared inside the schema;
	// a null schema is skipped rather than rejected.
	@Described
	@Valid
	@JsonProperty
	private EntitySchema schema;
	
	@Described
	@Valid
	@JsonProperty
	private EntityTypology typology;
	
	/** 
	 * Définit les paramètres des annonceurs
	 */
	@Described
	@Valid
	@JsonProperty
	private Advertisement advertisement;
	
	// The builder brings only a builder-taking constructor, so this no-argument constructor is
	// what lets Jackson instantiate the class before filling its fields.
	public ReferenceEntity() {
		super();
	}

}
