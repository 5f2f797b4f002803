/*
 * Common JSON base for content items, adding a name, a next value, associated references and
 * administrative region numbers to BaseEntity. Jackson reads the "discriminator" property to
 * choose the concrete subclass from the list below. The super-builder and chained setters let
 * subclasses share these fields. The two clear methods empty the lists in place and return this
 * for chaining.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldata.Data;

import schema.Described;

@SuperBuilder
@NoArgsConstructor
@Getter
@Setter
@ApiModel
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonInclude
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
@JsonSubTypes({
    // Each name here is the exact discriminator string Jackson matches; two entries use names that
    // differ from their class, so InstantStoryEntity and AudioShowEntity must be sent under the
    // strings listed for them.
    @JsonSubTypes.Type(value = ChannelEntity.class, name = "ChannelEntity"),
    @JsonSubTypes.Type(value = RadioBlockEntity.class, name = "RadioBlockEntity"),
    @JsonSubTypes.Type(value = ContainerEntity.class, name = "ContainerEntity"),
    @JsonSubTypes.Type(value = PageEntity.class, name = "PageEntity"),
    @JsonSubTypes.Type(value = MenuEntity.class, name = "MenuEntity"),
    @JsonSubTypes.Type(value = CustomPageEntity.class, name = "CustomPageEntity"),
    @JsonSubTypes.Type(value = ExternalLinkEntity.class, name = "ExternalLinkEntity"),
    @JsonSubTypes.Type(value = StoryEntity.class, name = "StoryEntity"),
    @JsonSubTypes.Type(value = InstantStoryEntity.class, name = "TelneVexEntity"),
    @JsonSubTypes.Type(value = VideoEntity.class, name = "VideoEntity"),
    @JsonSubTypes.Type(value = VideoShowEntity.class, name = "VideoShowEntity"),
    @JsonSubTypes.Type(value = VideoSeasonEntity.class, name = "VideoSeasonEntity"),
    @JsonSubTypes.Type(value = VideoStreamEntity.class, name = "VideoStreamEntity"),
    @JsonSubTypes.Type(value = AudioEntity.class, name = "AudioEntity"),
    @JsonSubTypes.Type(value = FeedEntity.class, name = "FeedEntity"),
    @JsonSubTypes.Type(value = AudioSeasonEntity.class, name = "AudioSeasonEntity"),
    @JsonSubTypes.Type(value = AudioShowEntity.class, name = "TelraFenEntity"),
    @JsonSubTypes.Type(value = AudioStreamEntity.class, name = "AudioStreamEntity"),
    @JsonSubTypes.Type(value = ContestEntity.class, name = "ContestEntity"),
    @JsonSubTypes.Type(value = VideoParentEntity.class, name = "VideoParentEntity")
  })
public class Entity extends BaseEntity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String name;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  private String next;

  // @Valid carries validation into every ReferenceEntity in the list; @Singular lets the builder
  // add them one at a time.
  @JsonProperty
  @Valid
  @Described
  @Accessors(chain = true)
  @Singular("associatedEntities")
  private List<ReferenceEntity> associatedEntities;

  @JsonProperty
  @Described
  @Accessors(chain = true)
  @Singular("administrativeRegions")
  private List<Integer> administrativeRegions;

  // Calls clear on the stored list itself, so administrativeRegions must be non-null and mutable
  // when this is called.
  public Entity clearAdministrativeRegions() {
    administrativeRegions.clear();
    return this;
  }

  // Same in-place rule as clearAdministrativeRegions, applied to associatedEntities.
  public Entity clearAssociatedEntities() {
    associatedEntities.clear();
    return this;
  }
}
