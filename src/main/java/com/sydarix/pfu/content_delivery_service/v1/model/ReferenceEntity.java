/*
 * Holds the identifying fields of a content entity and is the root type that Jackson resolves
 * through the "discriminator" property. When reading JSON, Jackson takes the discriminator value
 * and looks it up in the subtype table. It then builds that class through its no-argument
 * constructor and fills the fields through setters. Because the type id is visible, the same
 * string also lands in the discriminator field. Required fields are marked for Bean Validation.
 * Their checks, and the cascade into schema, typology and advertisement, happen only when a
 * validator is run on the object.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.sydarix.pfu.mobile.service.v2.model.EntityTypology;
import com.sydarix.pfu.mobile.service.v2.model.EntitySchema;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import datamodel.Data;

import docs.Described;
import docs.ExposedModel;

@ApiModel
@ExposedModel
@Data
@Getter
@Setter
@EqualsAndHashCode
@ToString
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
@JsonSubTypes({
    // Each entry maps a discriminator string to the class Jackson builds. Names are explicit, so
    // renaming a class does not change its wire name. Most names equal the simple class name, but
    // the three AudioShow classes are written as TelraFenEntity, TelraFenPresentationEntity and
    // TelraFenRadioSchedulePresentationEntity. Under Jackson's default settings, a discriminator
    // missing from this list makes reading fail.
    @JsonSubTypes.Type(value = BaseEntity.class, name = "BaseEntity"),
    @JsonSubTypes.Type(value = RadioBlockEntity.class, name = "RadioBlockEntity"),
    @JsonSubTypes.Type(value = VideoShowEntity.class, name = "VideoShowEntity"),
    @JsonSubTypes.Type(value = FeedEntity.class, name = "FeedEntity"),
    @JsonSubTypes.Type(value = ExternalLinkEntity.class, name = "ExternalLinkEntity"),
    @JsonSubTypes.Type(value = VideoEntity.class, name = "VideoEntity"),
    @JsonSubTypes.Type(value = ChannelEntity.class, name = "ChannelEntity"),
    @JsonSubTypes.Type(value = AudioSeasonEntity.class, name = "AudioSeasonEntity"),
    @JsonSubTypes.Type(value = MenuEntity.class, name = "MenuEntity"),
    @JsonSubTypes.Type(value = VideoSeasonEntity.class, name = "VideoSeasonEntity"),
    @JsonSubTypes.Type(value = PhotoGalleryEntity.class, name = "PhotoGalleryEntity"),
    @JsonSubTypes.Type(value = Entity.class, name = "Entity"),
    @JsonSubTypes.Type(value = AudioEntity.class, name = "AudioEntity"),
    @JsonSubTypes.Type(value = StoryEntity.class, name = "StoryEntity"),
    @JsonSubTypes.Type(value = RadioBlockPresentationEntity.class, name = "RadioBlockPresentationEntity"),
    @JsonSubTypes.Type(value = RadioScheduleEntity.class, name = "RadioScheduleEntity"),
    @JsonSubTypes.Type(value = VideoPresentationEntity.class, name = "VideoPresentationEntity"),
    @JsonSubTypes.Type(value = ContainerEntity.class, name = "ContainerEntity"),
    @JsonSubTypes.Type(value = AudioShowEntity.class, name = "TelraFenEntity"),
    @JsonSubTypes.Type(value = PresentationEntity.class, name = "PresentationEntity"),
    @JsonSubTypes.Type(value = VideoShowPresentationEntity.class, name = "VideoShowPresentationEntity"),
    @JsonSubTypes.Type(value = VideoStreamEntity.class, name = "VideoStreamEntity"),
    @JsonSubTypes.Type(value = ChannelPresentationEntity.class, name = "ChannelPresentationEntity"),
    @JsonSubTypes.Type(value = PosterPresentationEntity.class, name = "PosterPresentationEntity"),
    @JsonSubTypes.Type(value = CustomPagePresentationEntity.class, name = "CustomPagePresentationEntity"),
    @JsonSubTypes.Type(value = VideoSeasonPresentationEntity.class, name = "VideoSeasonPresentationEntity"),
    @JsonSubTypes.Type(value = PagePresentationEntity.class, name = "PagePresentationEntity"),
    @JsonSubTypes.Type(value = AudioStreamPresentationEntity.class, name = "AudioStreamPresentationEntity"),
    @JsonSubTypes.Type(value = FeedPresentationEntity.class, name = "FeedPresentationEntity"),
    @JsonSubTypes.Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity"),
    @JsonSubTypes.Type(value = CustomPageEntity.class, name = "CustomPageEntity"),
    @JsonSubTypes.Type(value = AudioPresentationEntity.class, name = "AudioPresentationEntity"),
    @JsonSubTypes.Type(value = ContestPresentationEntity.class, name = "ContestPresentationEntity"),
    @JsonSubTypes.Type(value = ExternalLinkPresentationEntity.class, name = "ExternalLinkPresentationEntity"),
    @JsonSubTypes.Type(value = AudioStreamEntity.class, name = "AudioStreamEntity"),
    @JsonSubTypes.Type(value = AudioShowPresentationEntity.class, name = "TelraFenPresentationEntity"),
    @JsonSubTypes.Type(value = ContestEntity.class, name = "ContestEntity"),
    @JsonSubTypes.Type(value = BookVariantPresentationEntity.class, name = "BookVariantPresentationEntity"),
    @JsonSubTypes.Type(value = VideoStreamPresentationEntity.class, name = "VideoStreamPresentationEntity"),
    @JsonSubTypes.Type(value = StoryPresentationEntity.class, name = "StoryPresentationEntity"),
    @JsonSubTypes.Type(value = PageEntity.class, name = "PageEntity")
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "discriminator",
        visible = true
)
@JsonInclude
public class ReferenceEntity implements Serializable {

    // Fixed serialization version; changing it makes instances already serialized with this value
    // unreadable.
    private static final long serialVersionUID = 1L;

    // Required only at validation time; Jackson itself accepts a missing id and leaves it null.
    @Described
    @JsonProperty
    @NotNull
    private Long id;

    @Described
    @JsonProperty
    private String slug;

    @Described
    @JsonProperty
    private String secondaryId;

    // @Valid cascades validation into the schema's own constraints, on top of requiring it to be
    // present.
    @Described
    @Valid
    @JsonProperty
    @NotNull
    private EntitySchema schema;

    // Required and validated in depth, like schema.
    @Described
    @Valid
    @JsonProperty
    @NotNull
    private EntityTypology typology;

    // Optional: null passes validation, but a present advertisement is validated in depth through
    // @Valid.
    @Described
    @Valid
    @JsonProperty
    private Advertisement advertisement;

    @Described
    @JsonProperty
    private String recommendationId;

    // Receives the type id on reading because visible = true, so after deserialization it holds
    // the name from the subtype table, for example TelraFenEntity for an AudioShowEntity.
    @Described
    @JsonProperty
    @NotNull
    private String discriminator;
}
