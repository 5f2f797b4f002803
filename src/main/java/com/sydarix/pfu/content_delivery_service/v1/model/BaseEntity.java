/*
 * Defines the JSON-mapped base class for the content entity types. Jackson reads a "discriminator"
 * property to choose which registered subclass to create, then binds this class's properties
 * through the fluent setters. An instance comes either from the no-args constructor, which starts
 * the three collections as empty mutable containers, or from the Lombok SuperBuilder, whose
 * singular adders gather entries until build. The Bean Validation annotations mark required and
 * cascaded fields, but they are enforced only when a validator runs. The clear methods and the
 * setters change the instance in place.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.As;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Singular;
import lombok.experimental.SuperBuilder;

import na.c_2;

import vv.b_2;

/**
 * Jackson picks the subclass from the "discriminator" value. For example, "TelraFenEntity" yields
 * an AudioShowEntity, so three names here differ from their class names, and JSON producers must
 * send these exact strings. Because visible=true, the discriminator value is also passed on to
 * normal property binding. Equality and hash code cover ReferenceEntity's fields plus every field
 * here, including the mutable collections.
 */
@NoArgsConstructor
@SuperBuilder(builderMethodName = "builder")
@Getter
@EqualsAndHashCode(callSuper = true)
@c_2
@JsonInclude
@a_2
@JsonSubTypes(value = {
        @Type(value = AudioEntity.class, name = "AudioEntity"),
        @Type(value = AudioPresentationEntity.class, name = "AudioPresentationEntity"),
        @Type(value = AudioSeasonEntity.class, name = "AudioSeasonEntity"),
        @Type(value = AudioShowEntity.class, name = "TelraFenEntity"),
        @Type(value = AudioShowPresentationEntity.class, name = "TelraFenPresentationEntity"),
        @Type(value = AudioShowRadioSchedulePresentationEntity.class, name = "TelraFenRadioSchedulePresentationEntity"),
        @Type(value = AudioStreamEntity.class, name = "AudioStreamEntity"),
        @Type(value = AudioStreamPresentationEntity.class, name = "AudioStreamPresentationEntity"),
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
        @Type(value = MenuEntity.class, name = "MenuEntity"),
        @Type(value = PageEntity.class, name = "PageEntity"),
        @Type(value = PagePresentationEntity.class, name = "PagePresentationEntity"),
        @Type(value = PhotoGalleryEntity.class, name = "PhotoGalleryEntity"),
        @Type(value = PosterPresentationEntity.class, name = "PosterPresentationEntity"),
        @Type(value = PresentationEntity.class, name = "PresentationEntity"),
        @Type(value = RadioBlockEntity.class, name = "RadioBlockEntity"),
        @Type(value = RadioBlockPresentationEntity.class, name = "RadioBlockPresentationEntity"),
        @Type(value = RadioScheduleEntity.class, name = "RadioScheduleEntity"),
        @Type(value = StoryEntity.class, name = "StoryEntity"),
        @Type(value = StoryPresentationEntity.class, name = "StoryPresentationEntity"),
        @Type(value = VideoEntity.class, name = "VideoEntity"),
        @Type(value = VideoPresentationEntity.class, name = "VideoPresentationEntity"),
        @Type(value = VideoSeasonEntity.class, name = "VideoSeasonEntity"),
        @Type(value = VideoSeasonPresentationEntity.class, name = "VideoSeasonPresentationEntity"),
        @Type(value = VideoShowEntity.class, name = "VideoShowEntity"),
        @Type(value = VideoShowPresentationEntity.class, name = "VideoShowPresentationEntity"),
        @Type(value = VideoStreamEntity.class, name = "VideoStreamEntity"),
        @Type(value = VideoStreamPresentationEntity.class, name = "VideoStreamPresentationEntity")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = As.PROPERTY, property = "discriminator", visible = true)
public class BaseEntity extends ReferenceEntity {

	@SuppressWarnings("unused")
	private static final long serialVersionUID = 1L;

	@JsonProperty
	@b_2
	private String source;

	// This is the ThreeTen backport Instant, not java.time.Instant. Both dates may be null, and
	// nothing in this class checks that activation comes before expiration.
	@JsonProperty
	@Valid
	@b_2
	private Instant activationDate;

	@JsonProperty
	@Valid
	@b_2
	private Instant expirationDate;

	// The HashMap initializer applies only on the no-args constructor path. The builder instead
	// sets this field from the entries added through its adContext adder.
	@JsonProperty
	@NotNull
	@b_2
	@Singular("adContext")
	private Map<String, String> adContext = new HashMap<>();

	// @NotNull plus @Valid means a validator rejects a missing permission and also checks the
	// Permission object's own constraints.
	@JsonProperty
	@Valid
	@NotNull
	@b_2
	private Permission permission;
	
	// Keyed by plain strings with no normalisation, so keys that differ only in case are separate
	// entries. The builder fills it through the permissionsInformation adder.
	@JsonProperty
	@Valid
	@NotNull
	@b_2
	@Singular("permissionsInformation")
	private Map<String, PermissionInformation> permissionsInformation = new HashMap<>();

	@JsonProperty
	@Valid
	@b_2
	private SourceReference sourceReference;

	@JsonProperty
	@Valid
	@NotNull
	@b_2
	private Interests interests;
	
	@JsonProperty
	@b_2
	private String absoluteUrl;

	@JsonProperty
	@Valid
	@b_2
	private ContentOwner owner;
	
	// @Valid cascades validation into each ExternalLinkEntity in the list. The builder adder is
	// named sponsors, the same as the field.
	@JsonProperty
	@Valid
	@NotNull
	@b_2
	@Singular("sponsors")
	private List<ExternalLinkEntity> sponsors = new ArrayList<>();
	
	// This is a boxed Boolean, so it can hold null until a validator rejects that through
	// @NotNull.
	@JsonProperty
	@NotNull
	@b_2
	private Boolean disableAdvertisement;
	
	@JsonProperty
	@b_2
	private String pageType;
	
	@JsonProperty
	@b_2
	private Long ttl;

	// Empties the map in place and returns this for chaining. The map must be mutable: the no-args
	// constructor's HashMap is, but a Lombok @Singular build result or an immutable map passed to
	// the setter throws UnsupportedOperationException.
	public BaseEntity clearAdContext() {
		adContext.clear();
		return this;
	}

	// Works the same way as clearAdContext and has the same mutability precondition.
	public BaseEntity clearPermissionsInformation() {
		permissionsInformation.clear();
		return this;
	}

	// Works the same way as clearAdContext and has the same mutability precondition on the list.
	public BaseEntity clearSponsors() {
		sponsors.clear();
		return this;
	}

	// The setters are hand-written so each returns this for chaining. Their declared type is
	// BaseEntity, so a chain started on a subclass continues as BaseEntity. None of them checks
	// its argument, so null is stored even for @NotNull fields.
	@JsonProperty
	public BaseEntity setSource(String source) {
		this.source = source;
		return this;
	}

	@JsonProperty
	public BaseEntity setActivationDate(Instant activationDate) {
		this.activationDate = activationDate;
		return this;
	}

	@JsonProperty
	public BaseEntity setExpirationDate(Instant expirationDate) {
		this.expirationDate = expirationDate;
		return this;
	}

	// Stores the caller's map by reference, not as a copy. A later clearAdContext therefore
	// empties the caller's map as well.
	@JsonProperty
	public BaseEntity setAdContext(Map<String, String> adContext) {
		this.adContext = adContext;
		return this;
	}
	
	@JsonProperty
	public BaseEntity setPermission(Permission permission) {
		this.permission = permission;
		return this;
	}
	
	// Keeps the caller's map reference just as setAdContext does, so both sides see later changes.
	@JsonProperty
	public BaseEntity setPermissionsInformation(Map<String, PermissionInformation> permissionsInformation) {
		this.permissionsInformation = permissionsInformation;
		return this;
	}

	@JsonProperty
	public BaseEntity setSourceReference(SourceReference sourceReference) {
		this.sourceReference = sourceReference;
		return this;
	}

	@JsonProperty
	public BaseEntity setInterests(Interests interests) {
		this.interests = interests;
		return this;
	}
	
	@JsonProperty
	public BaseEntity setAbsoluteUrl(String absoluteUrl) {
		this.absoluteUrl = absoluteUrl;
		return this;
	}

	@JsonProperty
	public BaseEntity setOwner(ContentOwner owner) {
		this.owner = owner;
		return this;
	}
	
	// Keeps the caller's list reference, so clearSponsors and outside edits affect the same list.
	@JsonProperty
	public BaseEntity setSponsors(List<ExternalLinkEntity> sponsors) {
		this.sponsors = sponsors;
		return this;
	}

	@JsonProperty
	public BaseEntity setDisableAdvertisement(Boolean disableAdvertisement) {
		this.disableAdvertisement = disableAdvertisement;
		return this;
	}
	
	@JsonProperty
	public BaseEntity setPageType(String pageType) {
		this.pageType = pageType;
		return this;
	}
	
	// Stores the value as given; zero, negative or null values are not checked here.
	@JsonProperty
	public BaseEntity setTtl(Long ttl) {
		this.ttl = ttl;
		return this;
	}

	@Override
	public String toString() {
		// Built by hand through the getters, so a subclass that overrides a getter changes what is
		// printed. super.toString() supplies the ReferenceEntity part.
		return "BaseEntity(super=" + super.toString() + ", source=" + this.getSource() + ", activationDate=" + this.getActivationDate() + ", expirationDate=" + this.getExpirationDate() + ", adContext=" + this.getAdContext() + ", permission=" + this.getPermission() + ", permissionsInformation=" + this.getPermissionsInformation() + ", sourceReference=" + this.getSourceReference() + ", interests=" + this.getInterests() + ", absoluteUrl=" + this.getAbsoluteUrl() + ", owner=" + this.getOwner() + ", sponsors=" + this.getSponsors() + ", disableAdvertisement=" + this.getDisableAdvertisement() + ", pageType=" + this.getPageType() + ", ttl=" + this.getTtl()
				+ ")";
	}
}
