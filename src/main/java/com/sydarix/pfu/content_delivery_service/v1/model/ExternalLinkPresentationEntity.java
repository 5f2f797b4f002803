/*
 * Models the presentation side of an external link as a PresentationEntity subclass whose only
 * addition is a required url. Jackson binds it through the no-arg constructor and the fluent
 * setUrl. Otherwise builder() feeds an ExternalLinkPresentationEntityBuilderImpl into the builder
 * constructor after PresentationEntity copies its own fields. equals, hashCode and toString all
 * build on the PresentationEntity results.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import android.support.v4.media.session.StringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.constraints.NotNull;

import datamodel.Data;

import describe.Described;

/**
 * A payload carries its type name under "discriminator", and that property stays visible to
 * binding; every property is written, nulls included.
 */
@JsonInclude

@JsonTypeInfo(
	use=JsonTypeInfo.Id.NAME
	,property="discriminator"
	,include=JsonTypeInfo.As.PROPERTY
	,visible=true)

@ApiModel

@Data

public class ExternalLinkPresentationEntity
	extends PresentationEntity
{

	private static final long serialVersionUID = 1L;

	// ---- properties and constructors block [start] ----

	@JsonProperty
	@NotNull
	@Described
	private String url;

	public ExternalLinkPresentationEntity() {
	}

	public ExternalLinkPresentationEntity(ExternalLinkPresentationEntityBuilder<?, ?> builder) {
		super(builder);
		this.url=builder.url;
	}

	// ---- properties and constructors block [ end ] ----

	public static ExternalLinkPresentationEntityBuilder<?, ?> builder() {
		return new ExternalLinkPresentationEntityBuilderImpl();
	}

	public String getUrl() {
		return this.url;
	}

	@JsonProperty
	public ExternalLinkPresentationEntity setUrl(String url) {
		this.url=url;
		return this;
	}

	@Override
	public boolean canEqual(Object other) {
		return other instanceof ExternalLinkPresentationEntity;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ExternalLinkPresentationEntity)) {
			return false;
		}
		ExternalLinkPresentationEntity other = (ExternalLinkPresentationEntity) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		String thisUrl = this.getUrl();
		String otherUrl = other.getUrl();
		if (thisUrl == null ? otherUrl != null : !thisUrl.equals(otherUrl)) {
			return false;
		}
		return true;
	}

	/**
	 * With a super hash of 7 and a null url, the result is 7*59+43=456; a url that is set adds its
	 * String hash instead of 43.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		String url = this.getUrl();
		return result * 59 + (url == null ? 43 : url.hashCode());
	}

	@Override
	public String toString() {
		return "ExternalLinkPresentationEntity(super=" + super.toString() + ", url=" + this.getUrl() + ")";
	}

	public abstract static class ExternalLinkPresentationEntityBuilder<C extends ExternalLinkPresentationEntity, B extends ExternalLinkPresentationEntityBuilder<C, B>>
		extends PresentationEntity.PresentationEntityBuilder<C, B>
	{
		private String url;

		/**
		 * Returns self() rather than this, so the call keeps the concrete builder type B for
		 * further chaining.
		 */
		@JsonProperty
		public B url(String url) {
			this.url=url;
			return self();
		}

		@Override
		public abstract B self();

		@Override
		public abstract C build();

		@Override
		public String toString() {
			return StringHelper.append(
				new StringBuilder("ExternalLinkPresentationEntity.ExternalLinkPresentationEntityBuilder(super=")
					.append(super.toString()).append(", url="),
				this.url,
				")");
		}
	}

	/**
	 * Closes the generic chain with concrete types. Each build() creates a fresh entity from the
	 * builder's current url and inherited values.
	 */
	public static final class ExternalLinkPresentationEntityBuilderImpl
		extends ExternalLinkPresentationEntityBuilder<ExternalLinkPresentationEntity, ExternalLinkPresentationEntityBuilderImpl>
	{
		private ExternalLinkPresentationEntityBuilderImpl() {
		}

		@Override
		public ExternalLinkPresentationEntityBuilderImpl self() {
			return this;
		}

		@Override
		public ExternalLinkPresentationEntity build() {
			return new ExternalLinkPresentationEntity(this);
		}
	}
}
