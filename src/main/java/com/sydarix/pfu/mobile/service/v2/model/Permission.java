/*
 * Models a permission with an id, a list of group names and a teaser-mode flag on top of
 * EntityObject, bound to JSON through Jackson. The builder accumulates groups in its own mutable
 * list, adding one name or a whole collection at a time. The copying constructor turns that list
 * into an unmodifiable one for the built instance. An instance filled by Jackson or setGroups
 * holds whatever list it was given instead. equals and hashCode delegate to the superclass first,
 * then cover teaser mode, groups and id.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apidoc.ApiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import metadata.Data;

import description.Described;
import description.ExposedModel;

@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
@ExposedModel
public class Permission extends EntityObject {
	private static final long serialVersionUID = 1L;
	@JsonProperty
	@Described
	private List<String> groups;
	@JsonProperty
	@Described
	private String id;
	@JsonProperty
	@Described
	private Boolean teaserMode;

	public Permission() {
	}

	public Permission(PermissionBuilder<?, ?> builder) {
		super(builder);
		// the built instance gets an immutable copy of the collected groups
		int size = builder.groups == null ? 0 : builder.groups.size();
		// No groups gives the shared empty list and one group a singleton list. Larger lists are
		// copied into a new ArrayList, so later builder changes do not reach the built instance.
		switch (size) {
			case 0:
				groups = Collections.emptyList();
				break;
			case 1:
				groups = Collections.singletonList(builder.groups.get(0));
				break;
			default:
				groups = Collections.unmodifiableList(new ArrayList<>(builder.groups));
				break;
		}
		id = builder.id;
		teaserMode = builder.teaserMode;
	}

	public static PermissionBuilder<?, ?> builder() {
		return new PermissionBuilderImpl();
	}

	@Override
	public boolean canEqual(Object o) {
		return o instanceof Permission;
	}

	public Permission clearGroups() {
		groups.clear();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Permission)) {
			return false;
		}
		Permission other = (Permission) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		Boolean thisTeaserMode = getTeaserMode();
		Boolean otherTeaserMode = other.getTeaserMode();
		if (thisTeaserMode == null ? otherTeaserMode != null : !thisTeaserMode.equals(otherTeaserMode)) {
			return false;
		}
		List<String> thisGroups = getGroups();
		List<String> otherGroups = other.getGroups();
		// List equality is order-sensitive, so groups [a, b] and [b, a] make two permissions
		// unequal.
		if (thisGroups == null ? otherGroups != null : !thisGroups.equals(otherGroups)) {
			return false;
		}
		String thisId = getId();
		String otherId = other.getId();
		if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds teaserMode, groups and id into the base hash in that order, each as result * 59 +
		// hash, with 43 for null. Boolean.TRUE hashes to 1231 and FALSE to 1237, and a list hash
		// depends on element order.
		int result = super.hashCode();
		Boolean thisTeaserMode = getTeaserMode();
		result = result * 59 + (thisTeaserMode == null ? 43 : thisTeaserMode.hashCode());
		List<String> thisGroups = getGroups();
		result = result * 59 + (thisGroups == null ? 43 : thisGroups.hashCode());
		String thisId = getId();
		return result * 59 + (thisId == null ? 43 : thisId.hashCode());
	}

	@Override
	public String toString() {
		return "Permission(super=" + super.toString() + ", groups=" + getGroups() + ", id=" + getId()
				+ ", teaserMode=" + getTeaserMode() + ")";
	}

	public List<String> getGroups() {
		return groups;
	}

	public String getId() {
		return id;
	}

	public Boolean getTeaserMode() {
		return teaserMode;
	}

	@JsonProperty
	public Permission setGroups(List<String> groups) {
		this.groups = groups;
		return this;
	}

	@JsonProperty
	public Permission setId(String id) {
		this.id = id;
		return this;
	}

	@JsonProperty
	public Permission setTeaserMode(Boolean teaserMode) {
		this.teaserMode = teaserMode;
		return this;
	}

	public abstract static class PermissionBuilder<C extends Permission, B extends PermissionBuilder<C, B>>
			extends EntityObject.EntityObjectBuilder<C, B> {
		/**
		 * Stays null until a group is added, and the constructor treats null the same as an empty
		 * list.
		 */
		private ArrayList<String> groups;
		private String id;
		private Boolean teaserMode;

		/**
		 * Empties the collected list but keeps it allocated, so later additions start fresh. With
		 * nothing collected yet it does nothing.
		 */
		public B clearGroups() {
			ArrayList<String> current = this.groups;
			if (current != null) {
				current.clear();
			}
			return self();
		}

		/**
		 * Creates the list on first use and appends one name. A null name is stored as an element
		 * rather than rejected.
		 */
		public B groups(String group) {
			if (groups == null) {
				groups = new ArrayList<>();
			}
			groups.add(group);
			return self();
		}

		@JsonProperty
		public B groups(Collection<? extends String> groups) {
			// Unlike the single-name form, a null collection is refused with a
			// NullPointerException. Elements are appended to those already collected, so repeated
			// calls accumulate.
			if (groups == null) {
				throw new NullPointerException("groups cannot be null");
			}
			if (this.groups == null) {
				this.groups = new ArrayList<>();
			}
			this.groups.addAll(groups);
			return self();
		}

		@JsonProperty
		public B id(String id) {
			this.id = id;
			return self();
		}

		@JsonProperty
		public B teaserMode(Boolean teaserMode) {
			this.teaserMode = teaserMode;
			return self();
		}

		@Override
		public String toString() {
			return "Permission.PermissionBuilder(super=" + super.toString() + ", groups=" + groups + ", id=" + id
					+ ", teaserMode=" + teaserMode + ")";
		}

		@Override
		public abstract C build();

		@Override
		public abstract B self();
	}

	/**
	 * Binds C and B to Permission and itself. Its private constructor leaves Permission.builder()
	 * as the only way to get one from outside.
	 */
	public static final class PermissionBuilderImpl extends PermissionBuilder<Permission, PermissionBuilderImpl> {
		private PermissionBuilderImpl() {
		}

		@Override
		public PermissionBuilderImpl self() {
			return this;
		}

		@Override
		public Permission build() {
			return new Permission(this);
		}
	}
}
