/*
 * Models a page as a JSON-bound entity that adds a header title, description, image, sub-typology
 * and header to the state it inherits from Entity. Jackson builds instances through the
 * no-argument constructor and the chaining setters. Code uses builder(), whose builder collects
 * values and passes itself to the copying constructor. JSON carries the concrete type name in a
 * "discriminator" property. equals, hashCode and toString each delegate to the superclass first
 * and then cover the five page fields.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import jakarta.validation.Valid;

import metadata.Data;

import description.Described;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
public class PageEntity extends Entity {
	private static final long serialVersionUID = 1L;
	@JsonProperty
	@Described
	private String headerTitle;
	@JsonProperty
	@Described
	private String description;
	@JsonProperty
	@Valid
	@Described
	private Image image;
	@JsonProperty
	@Valid
	@Described
	private PageSubTypology subTypology;
	@JsonProperty
	@Valid
	@Described
	private Header header;

	public PageEntity() {
	}

	/**
	 * super(builder) fills the inherited Entity state before the page fields are copied.
	 * References are assigned as they are, so a builder reused after build() hands the same Image
	 * and Header objects to every entity it produced.
	 */
	public PageEntity(PageEntityBuilder<?, ?> builder) {
		super(builder);
		headerTitle = builder.headerTitle;
		description = builder.description;
		image = builder.image;
		subTypology = builder.subTypology;
		header = builder.header;
	}

	/**
	 * The wildcard return type lets callers chain setters and end with build() without naming
	 * PageEntityBuilderImpl.
	 */
	public static PageEntityBuilder<?, ?> builder() {
		return new PageEntityBuilderImpl();
	}

	/**
	 * equals asks the other object this question, so a subclass that adds fields can override it
	 * and stay unequal to plain PageEntity instances in both directions.
	 */
	@Override
	public boolean canEqual(Object o) {
		return o instanceof PageEntity;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof PageEntity)) {
			return false;
		}
		PageEntity other = (PageEntity) o;
		// Called on the other object rather than on this one, so the check also holds when other
		// is a subclass that narrows canEqual, and equality stays symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		// Inherited Entity fields are compared before any page field, so two pages with equal page
		// fields but different base fields are unequal.
		if (!super.equals(o)) {
			return false;
		}
		String thisHeaderTitle = getHeaderTitle();
		String otherHeaderTitle = other.getHeaderTitle();
		if (thisHeaderTitle == null ? otherHeaderTitle != null : !thisHeaderTitle.equals(otherHeaderTitle)) {
			return false;
		}
		String thisDescription = getDescription();
		String otherDescription = other.getDescription();
		if (thisDescription == null ? otherDescription != null : !thisDescription.equals(otherDescription)) {
			return false;
		}
		Image thisImage = getImage();
		Image otherImage = other.getImage();
		if (thisImage == null ? otherImage != null : !thisImage.equals(otherImage)) {
			return false;
		}
		PageSubTypology thisSubTypology = getSubTypology();
		PageSubTypology otherSubTypology = other.getSubTypology();
		if (thisSubTypology == null ? otherSubTypology != null : !thisSubTypology.equals(otherSubTypology)) {
			return false;
		}
		Header thisHeader = getHeader();
		Header otherHeader = other.getHeader();
		if (thisHeader == null ? otherHeader != null : !thisHeader.equals(otherHeader)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each field is folded in as result * 59 + fieldHash, with 43 standing for null. For
		// example, with a base hash of 1 and only headerTitle set to a string hashing to 5, the
		// steps give 64, 3819, 225364, 13296519 and 784494664.
		int result = super.hashCode();
		String thisHeaderTitle = getHeaderTitle();
		result = result * 59 + (thisHeaderTitle == null ? 43 : thisHeaderTitle.hashCode());
		String thisDescription = getDescription();
		result = result * 59 + (thisDescription == null ? 43 : thisDescription.hashCode());
		Image thisImage = getImage();
		result = result * 59 + (thisImage == null ? 43 : thisImage.hashCode());
		PageSubTypology thisSubTypology = getSubTypology();
		result = result * 59 + (thisSubTypology == null ? 43 : thisSubTypology.hashCode());
		Header thisHeader = getHeader();
		return result * 59 + (thisHeader == null ? 43 : thisHeader.hashCode());
	}

	@Override
	public String toString() {
		return "PageEntity(super=" + super.toString() + ", headerTitle=" + getHeaderTitle() + ", description="
				+ getDescription() + ", image=" + getImage() + ", subTypology=" + getSubTypology() + ", header="
				+ getHeader() + ")";
	}

	public String getDescription() {
		return description;
	}

	public Header getHeader() {
		return header;
	}

	public String getHeaderTitle() {
		return headerTitle;
	}

	public Image getImage() {
		return image;
	}

	public PageSubTypology getSubTypology() {
		return subTypology;
	}

	/**
	 * Each setter returns this so calls can chain, as in setHeaderTitle(t).setImage(i).
	 */
	@JsonProperty
	public PageEntity setDescription(String description) {
		this.description = description;
		return this;
	}

	@JsonProperty
	public PageEntity setHeader(Header header) {
		this.header = header;
		return this;
	}

	@JsonProperty
	public PageEntity setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
		return this;
	}

	@JsonProperty
	public PageEntity setImage(Image image) {
		this.image = image;
		return this;
	}

	@JsonProperty
	public PageEntity setSubTypology(PageSubTypology subTypology) {
		this.subTypology = subTypology;
		return this;
	}

	/**
	 * B is the concrete builder type, so every setter returns self() and a subclass builder keeps
	 * its own type through a chain. C is the entity type that build() produces.
	 */
	public abstract static class PageEntityBuilder<C extends PageEntity, B extends PageEntityBuilder<C, B>>
			extends Entity.EntityBuilder<C, B> {
		private String description;
		private Header header;
		private String headerTitle;
		private Image image;
		private PageSubTypology subTypology;

		@JsonProperty
		public B description(String description) {
			this.description = description;
			return self();
		}

		@JsonProperty
		public B header(Header header) {
			this.header = header;
			return self();
		}

		@JsonProperty
		public B headerTitle(String headerTitle) {
			this.headerTitle = headerTitle;
			return self();
		}

		@JsonProperty
		public B image(Image image) {
			this.image = image;
			return self();
		}

		@JsonProperty
		public B subTypology(PageSubTypology subTypology) {
			this.subTypology = subTypology;
			return self();
		}

		@Override
		public String toString() {
			return "PageEntity.PageEntityBuilder(super=" + super.toString() + ", headerTitle=" + headerTitle
					+ ", description=" + description + ", image=" + image + ", subTypology=" + subTypology
					+ ", header=" + header + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();
	}

	/**
	 * Fixes C to PageEntity and B to itself. The private constructor leaves PageEntity.builder()
	 * as the way to obtain one.
	 */
	public static final class PageEntityBuilderImpl extends PageEntityBuilder<PageEntity, PageEntityBuilderImpl> {
		private PageEntityBuilderImpl() {
		}

		@Override
		public PageEntityBuilderImpl self() {
			return this;
		}

		@Override
		public PageEntity build() {
			return new PageEntity(this);
		}
	}
}
