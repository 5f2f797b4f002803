package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import datamodel.Data;

import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import schema.Described;

/**
 * Wrapper class for all entity types
 */
@JsonInclude()
@JsonSubTypes({
    // Jackson picks the concrete class from the "discriminator" property by matching it against
    // these names, and visible = true also copies that value into the discriminator field. By
    // default, a name missing from this list fails deserialization instead of falling back to a
    // base type, so each new subclass needs an entry here whose name matches exactly what the
    // payload sends. Each name is the class's (or its former) simple name, but the match is on the string, so
    // renaming a class without keeping its name here changes the wire format. The list includes
    // abstract-looking bases such as Entity, BaseEntity and PresentationEntity, so those names
    // also resolve to an instance of that exact class. Subclasses repeat the same JsonTypeInfo
    // settings so the property name stays "discriminator" throughout the hierarchy.
    @JsonSubTypes.Type(value = Advertisement.class, name = "Advertisement"),
    @JsonSubTypes.Type(value = AudioEntity.class, name = "AudioEntity"),
    @JsonSubTypes.Type(value = AudioPresentationEntity.class, name = "AudioPresentationEntity"),
    @JsonSubTypes.Type(value = AudioSeasonEntity.class, name = "AudioSeasonEntity"),
    @JsonSubTypes.Type(value = AudioShowEntity.class, name = "TelraFenEntity"),
    @JsonSubTypes.Type(value = AudioShowPresentationEntity.class, name = "TelraFenPresentationEntity"),
    @JsonSubTypes.Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity"),
    @JsonSubTypes.Type(value = AudioStreamEntity.class, name = "AudioStreamEntity"),
    @JsonSubTypes.Type(value = AudioStreamPresentationEntity.class, name = "AudioStreamPresentationEntity"),
    @JsonSubTypes.Type(value = Author.class, name = "Author"),
    @JsonSubTypes.Type(value = BaseEntity.class, name = "BaseEntity"),
    @JsonSubTypes.Type(value = BaseImage.class, name = "BaseImage"),
    @JsonSubTypes.Type(value = BookVariantPresentationEntity.class, name = "BookVariantPresentationEntity"),
    @JsonSubTypes.Type(value = ChannelEntity.class, name = "ChannelEntity"),
    @JsonSubTypes.Type(value = ChannelPresentationEntity.class, name = "ChannelPresentationEntity"),
    @JsonSubTypes.Type(value = ContainerEntity.class, name = "ContainerEntity"),
    @JsonSubTypes.Type(value = ContestEntity.class, name = "ContestEntity"),
    @JsonSubTypes.Type(value = ContestPresentationEntity.class, name = "ContestPresentationEntity"),
    @JsonSubTypes.Type(value = CustomPageEntity.class, name = "CustomPageEntity"),
    @JsonSubTypes.Type(value = CustomPagePresentationEntity.class, name = "CustomPagePresentationEntity"),
    @JsonSubTypes.Type(value = Entity.class, name = "Entity"),
    @JsonSubTypes.Type(value = ErrorDetails.class, name = "ErrorDetails"),
    @JsonSubTypes.Type(value = ExternalLinkEntity.class, name = "ExternalLinkEntity"),
    @JsonSubTypes.Type(value = ExternalLinkPresentationEntity.class, name = "ExternalLinkPresentationEntity"),
    @JsonSubTypes.Type(value = FeedEntity.class, name = "FeedEntity"),
    @JsonSubTypes.Type(value = FeedPresentationEntity.class, name = "FeedPresentationEntity"),
    @JsonSubTypes.Type(value = Genre.class, name = "Genre"),
    @JsonSubTypes.Type(value = Header.class, name = "Header"),
    @JsonSubTypes.Type(value = Image.class, name = "Image"),
    @JsonSubTypes.Type(value = InstantStoryEntity.class, name = "TelneVexEntity"),
    @JsonSubTypes.Type(value = InstantStoryPresentationEntity.class, name = "TelneVexPresentationEntity"),
    @JsonSubTypes.Type(value = Interest.class, name = "Interest"),
    @JsonSubTypes.Type(value = Interests.class, name = "Interests"),
    @JsonSubTypes.Type(value = LinkPresentationEntity.class, name = "LinkPresentationEntity"),
    @JsonSubTypes.Type(value = MenuEntity.class, name = "MenuEntity"),
    @JsonSubTypes.Type(value = MenuItem.class, name = "MenuItem"),
    @JsonSubTypes.Type(value = MosaicRows.class, name = "MosaicRows"),
    @JsonSubTypes.Type(value = PageEntity.class, name = "PageEntity"),
    @JsonSubTypes.Type(value = PagePresentationEntity.class, name = "PagePresentationEntity"),
    @JsonSubTypes.Type(value = Permission.class, name = "Permission"),
    @JsonSubTypes.Type(value = PosterPresentationEntity.class, name = "PosterPresentationEntity"),
    @JsonSubTypes.Type(value = PresentationEntity.class, name = "PresentationEntity"),
    @JsonSubTypes.Type(value = RadioBlockEntity.class, name = "RadioBlockEntity"),
    @JsonSubTypes.Type(value = RadioBlockPresentationEntity.class, name = "RadioBlockPresentationEntity"),
    @JsonSubTypes.Type(value = ReferenceEntity.class, name = "ReferenceEntity"),
    @JsonSubTypes.Type(value = SourceReference.class, name = "SourceReference"),
    @JsonSubTypes.Type(value = StoryEntity.class, name = "StoryEntity"),
    @JsonSubTypes.Type(value = StoryPresentationEntity.class, name = "StoryPresentationEntity"),
    @JsonSubTypes.Type(value = StoryPublicityMetadata.class, name = "StoryPublicityMetadata"),
    @JsonSubTypes.Type(value = VideoEntity.class, name = "VideoEntity"),
    @JsonSubTypes.Type(value = VideoParentEntity.class, name = "VideoParentEntity"),
    @JsonSubTypes.Type(value = VideoParentPresentationEntity.class, name = "VideoParentPresentationEntity"),
    @JsonSubTypes.Type(value = VideoPresentationEntity.class, name = "VideoPresentationEntity"),
    @JsonSubTypes.Type(value = VideoSeasonEntity.class, name = "VideoSeasonEntity"),
    @JsonSubTypes.Type(value = VideoSeasonPresentationEntity.class, name = "VideoSeasonPresentationEntity"),
    @JsonSubTypes.Type(value = VideoShowEntity.class, name = "VideoShowEntity"),
    @JsonSubTypes.Type(value = VideoShowPresentationEntity.class, name = "VideoShowPresentationEntity"),
    @JsonSubTypes.Type(value = VideoStreamEntity.class, name = "VideoStreamEntity"),
    @JsonSubTypes.Type(value = VideoStreamPresentationEntity.class, name = "VideoStreamPresentationEntity")
  })
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@lombok.Data
@Data
@ApiModel
@SuperBuilder()
@NoArgsConstructor
@Accessors(chain = true)
public class EntityObject implements Serializable {

  // Java serialization compares this id when reading a stored instance. Keep it at 1 unless the
  // fields change in a way older serialized data can no longer be read, and then change it in
  // every class that must match.
  private static final long serialVersionUID = 1L;


  /**
   * Discriminator of the entity
   */
  @NotNull
  @Described
  @JsonProperty()
  private String discriminator;

}
