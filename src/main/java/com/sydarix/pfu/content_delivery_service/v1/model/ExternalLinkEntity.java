/*
 * Models an external link as an Entity subclass that adds a description, a required url and a
 * required image that is validated in depth. An instance comes either from Jackson, through the
 * no-arg constructor and the fluent setters, or from builder(). builder() returns an
 * ExternalLinkEntityBuilderImpl that collects values and hands itself to the builder constructor,
 * where Entity copies its own fields first. equals, hashCode and toString all fold in the Entity
 * results before these three fields.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import datamodel.Data;

import describe.Described;

@JsonInclude

@JsonTypeInfo(
	use=JsonTypeInfo.Id.NAME
	,property="discriminator"
	,include=JsonTypeInfo.As.PROPERTY
	,visible=true)

@ApiModel

@Data

public class ExternalLinkEntity
	extends Entity
{

	private static final long serialVersionUID = 1L;

	// ---- properties and constructors block [start] ----

	@JsonProperty
	@Described
	private String description;

	@JsonProperty
	@NotNull
	@Described
	private String url;

	@JsonProperty
	@Valid
	@NotNull
	@Described
	private Image image;

	public ExternalLinkEntity() {
	}

	/**
	 * build() reaches this constructor. super(builder) must run first so the Entity part is
	 * filled, and then the three fields are copied across as they are, with no null checks.
	 */
	public ExternalLinkEntity(ExternalLinkEntityBuilder<?, ?> builder) {
		super(builder);
		this.description=builder.description;
		this.url=builder.url;
		this.image=builder.image;
	}

	// ---- properties and constructors block [ end ] ----

	public static ExternalLinkEntityBuilder<?, ?> builder() {
		return new ExternalLinkEntityBuilderImpl();
	}

	public String getDescription() {
		return this.description;
	}

	public String getUrl() {
		return this.url;
	}

	public Image getImage() {
		return this.image;
	}

	@JsonProperty
	public ExternalLinkEntity setDescription(String description) {
		this.description=description;
		return this;
	}

	@JsonProperty
	public ExternalLinkEntity setUrl(String url) {
		this.url=url;
		return this;
	}

	@JsonProperty
	public ExternalLinkEntity setImage(Image image) {
		this.image=image;
		return this;
	}

	/**
	 * A subclass that overrides canEqual can refuse equality with a plain ExternalLinkEntity, so
	 * equals stays symmetric across the hierarchy.
	 */
	@Override
	public boolean canEqual(Object other) {
		return other instanceof ExternalLinkEntity;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ExternalLinkEntity)) {
			return false;
		}
		ExternalLinkEntity other = (ExternalLinkEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		String thisDescription = this.getDescription();
		String otherDescription = other.getDescription();
		if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
			return false;
		}
		String thisUrl = this.getUrl();
		String otherUrl = other.getUrl();
		if (thisUrl == null ? otherUrl != null : !thisUrl.equals(otherUrl)) {
			return false;
		}
		Image thisImage = this.getImage();
		Image otherImage = other.getImage();
		if (thisImage == null ? otherImage != null : !thisImage.equals(otherImage)) {
			return false;
		}
		return true;
	}

	/**
	 * Starts from the Entity hash, then for each field multiplies by 59 and adds the field's hash,
	 * or 43 for null, in the same order equals uses. With a super hash of 1 and all fields null:
	 * 1*59+43=102, 102*59+43=6061, 6061*59+43=357642. Larger values wrap in int arithmetic.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		String description = this.getDescription();
		result = result * 59 + (description == null ? 43 : description.hashCode());
		String url = this.getUrl();
		result = result * 59 + (url == null ? 43 : url.hashCode());
		Image image = this.getImage();
		result = result * 59 + (image == null ? 43 : image.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ExternalLinkEntity(super=" + super.toString() + ", description=" + this.getDescription()
				+ ", url=" + this.getUrl() + ", image=" + this.getImage() + ")";
	}

	public abstract static class ExternalLinkEntityBuilder<C extends ExternalLinkEntity, B extends ExternalLinkEntityBuilder<C, B>>
		extends Entity.EntityBuilder<C, B>
	{
		private String description;
		private String url;
		private Image image;

		@JsonProperty
		public B description(String description) {
			this.description=description;
			return self();
		}

		@JsonProperty
		public B url(String url) {
			this.url=url;
			return self();
		}

		@JsonProperty
		public B image(Image image) {
			this.image=image;
			return self();
		}

		@Override
		public abstract B self();

		@Override
		public abstract C build();

		@Override
		public String toString() {
			return "ExternalLinkEntity.ExternalLinkEntityBuilder(super=" + super.toString() + ", description="
					+ this.description + ", url=" + this.url + ", image=" + this.image + ")";
		}
	}

	/**
	 * The concrete builder here has a private constructor, so it is obtained through builder().
	 * Each build() call makes a new entity from the current values.
	 */
	public static final class ExternalLinkEntityBuilderImpl
		extends ExternalLinkEntityBuilder<ExternalLinkEntity, ExternalLinkEntityBuilderImpl>
	{
		private ExternalLinkEntityBuilderImpl() {
		}

		@Override
		public ExternalLinkEntityBuilderImpl self() {
			return this;
		}

		@Override
		public ExternalLinkEntity build() {
			return new ExternalLinkEntity(this);
		}
	}
}
