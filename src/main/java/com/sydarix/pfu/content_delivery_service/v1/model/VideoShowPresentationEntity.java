/*
 * Describes how a video show is presented. It extends PresentationEntity with a promo description
 * for default cards, a required sub-typology, a channel source, a showcase image and an external
 * URL. Polymorphic JSON handling writes and reads the type name in a "discriminator" property, and
 * visible=true also keeps that property so it can be bound as an ordinary field. Equality,
 * hashCode and toString include the superclass fields, and the setters return the instance so they
 * can be chained.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import docs.Described;

import j10.a_2;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import na.c_2;

@a_2
@JsonInclude
@c_2
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@SuperBuilder
@NoArgsConstructor
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "discriminator", visible = true)
public class VideoShowPresentationEntity extends PresentationEntity {

	private static final long serialVersionUID = 1L;

	@Described({"Descrizione per le default cards"})
	@JsonProperty
	private String promoDescription;

	@NotNull
	@Valid
	@Described({"Tipologie più specifiche della presentation (trasversali a *PresentationEntity)"})
	@JsonProperty
	private VideoParentSubTypology subTypology;

	@Described({"Tipologie più specifiche della presentation (trasversali a *PresentationEntity)"})
	@JsonProperty
	private String channelSource;

	@Described({"immagine"})
	@Valid
	@JsonProperty
	private Image showCaseImage;

	@Described({"url"})
	@JsonProperty
	private String externalUrl;

	@JsonProperty
	public VideoShowPresentationEntity setChannelSource(final String channelSource) {
		this.channelSource = channelSource;
		return this;
	}

	@JsonProperty
	public VideoShowPresentationEntity setExternalUrl(final String externalUrl) {
		this.externalUrl = externalUrl;
		return this;
	}

	@JsonProperty
	public VideoShowPresentationEntity setPromoDescription(final String promoDescription) {
		this.promoDescription = promoDescription;
		return this;
	}

	@JsonProperty
	public VideoShowPresentationEntity setShowCaseImage(final Image showCaseImage) {
		this.showCaseImage = showCaseImage;
		return this;
	}

	@JsonProperty
	public VideoShowPresentationEntity setSubTypology(final VideoParentSubTypology subTypology) {
		this.subTypology = subTypology;
		return this;
	}

}
