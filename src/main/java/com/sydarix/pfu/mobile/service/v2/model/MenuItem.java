/*
 * Describes one menu entry: a title, the entity it presents, its MenuEntityStyle and a list of
 * child MenuItems, so entries nest into a tree. It extends EntityObject, and Jackson picks the
 * concrete class from a "discriminator" property that stays visible for binding as well. Its
 * builder extends the EntityObject builder, and the builder-taking constructor hands the builder
 * to the superclass first, then copies its own fields and freezes the child list read-only. equals
 * and hashCode start from the superclass result, then walk the children recursively.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import android.support.v4.media.session.StringHelper;

import apidocs.ApiModel;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import datamodel.Data;

import exposure.Described;
import exposure.ExposedModel;

@Data
@ExposedModel(
)
@ApiModel(
)
@JsonInclude
@JsonTypeInfo(
    use=JsonTypeInfo.Id.NAME, 
    include=JsonTypeInfo.As.PROPERTY, 
    property="discriminator", 
    visible=true
)
public class MenuItem extends EntityObject {	
	private static final long serialVersionUID = 1L;
		
	@Described
	@JsonProperty
	private String title;

	@Described
	@JsonProperty
	@Valid
	private PresentationEntity entity;
	
	@Described
	@JsonProperty
	@Valid
	private MenuEntityStyle style;
		
	@Described
	@JsonProperty
	@Valid
	private List<MenuItem> subMenuItems;
	
	public MenuItem() {
	}
	
	public static MenuItem.MenuItemBuilder<?, ?> builder() {
        return new MenuItem.MenuItemBuilderImpl();
    }

    /**
     * Adds the menu fields to the EntityObject builder; B is the concrete builder, so chained
     * calls across both levels keep returning it.
     */
    public static abstract class MenuItemBuilder<C extends MenuItem, B extends MenuItem.MenuItemBuilder<C, B>> extends EntityObject.EntityObjectBuilder<C, B> {
        private String title;
        private PresentationEntity entity;
        private MenuEntityStyle style;
        private ArrayList<MenuItem> subMenuItems;

        @JsonProperty
        public B title(String title) {
            this.title = title;
            return self();
        }

        @JsonProperty
        public B entity(PresentationEntity entity) {
            this.entity = entity;
            return self();
        }

        @JsonProperty
        public B style(MenuEntityStyle style) {
            this.style = style;
            return self();
        }

        /**
         * Appends one child, creating the list on first call; a null argument becomes a null
         * element.
         */
        public B subMenuItems(@Valid MenuItem subMenuItems) {
            if (this.subMenuItems == null) this.subMenuItems = new ArrayList<MenuItem>();
            this.subMenuItems.add(subMenuItems);
            return self();
        }

        @JsonProperty
        public B subMenuItems(Collection<? extends MenuItem> subMenuItems) {
            // A null collection is refused, but null elements in it are kept.
            if (subMenuItems == null) throw new NullPointerException("subMenuItems cannot be null");
            if (this.subMenuItems == null) this.subMenuItems = new ArrayList<MenuItem>();
            this.subMenuItems.addAll(subMenuItems);
            return self();
        }

        /**
         * Keeps the emptied list, so a build afterwards gives an empty child list.
         */
        public B clearSubMenuItems() {
            if (this.subMenuItems != null) this.subMenuItems.clear();
            return self();
        }

        @Override
        public abstract B self();

        @Override
        public abstract C build();

        @Override
        public String toString() {
            // Builds this builder's description with the superclass's description first, then
            // hands the builder, the child list and the closing parenthesis to
            // StringHelper.append.
            return StringHelper.append(new StringBuilder("MenuItem.MenuItemBuilder(super=").append(super.toString())
                    .append(", title=").append(this.title)
                    .append(", entity=").append(this.entity)
                    .append(", style=").append(this.style)
                    .append(", subMenuItems="), this.subMenuItems, ")");
        }
    }

    public static final class MenuItemBuilderImpl extends MenuItem.MenuItemBuilder<MenuItem, MenuItem.MenuItemBuilderImpl> {
        private MenuItemBuilderImpl() {
        }

        @Override
        public MenuItem.MenuItemBuilderImpl self() {
            return this;
        }

        @Override
        public MenuItem build() {
            return new MenuItem(this);
        }
    }

    public MenuItem(MenuItem.MenuItemBuilder<?, ?> b) {
        // The superclass part is set from the same builder before the menu fields are copied.
        super(b);
        this.title = b.title;
        this.entity = b.entity;
        this.style = b.style;
        // The collected sub menu items are stored as an unmodifiable list
        switch (b.subMenuItems == null ? 0 : b.subMenuItems.size()) {
            case 0:
                this.subMenuItems = Collections.emptyList();
                break;
            case 1:
                this.subMenuItems = Collections.singletonList(b.subMenuItems.get(0));
                break;
            default:
                this.subMenuItems = Collections.unmodifiableList(new ArrayList<MenuItem>(b.subMenuItems));
        }
    }

    public MenuItem clearSubMenuItems() {
        this.subMenuItems.clear();
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public PresentationEntity getEntity() {
        return this.entity;
    }

    public MenuEntityStyle getStyle() {
        return this.style;
    }

    public List<MenuItem> getSubMenuItems() {
        return this.subMenuItems;
    }

    @JsonProperty
    public MenuItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @JsonProperty
    public MenuItem setEntity(PresentationEntity entity) {
        this.entity = entity;
        return this;
    }

    @JsonProperty
    public MenuItem setStyle(MenuEntityStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Keeps the given list itself, unlike the builder path, so the caller can still change it.
     */
    @JsonProperty
    public MenuItem setSubMenuItems(List<MenuItem> subMenuItems) {
        this.subMenuItems = subMenuItems;
        return this;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof MenuItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MenuItem)) return false;
        MenuItem other = (MenuItem) o;
        // Checked before super.equals so that a subclass narrowing canEqual cannot be equal to a
        // plain MenuItem.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (!Objects.equals(this.getTitle(), other.getTitle())) return false;
        if (!Objects.equals(this.getEntity(), other.getEntity())) return false;
        if (!Objects.equals(this.getStyle(), other.getStyle())) return false;
        // Compares the children element by element, recursing through the whole subtree.
        if (!Objects.equals(this.getSubMenuItems(), other.getSubMenuItems())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        // Example: with super.hashCode() equal to h and all four fields null, the result is
        // h*12117361 + 43*(59^3+59^2+59+1) = h*12117361 + 8983560, computed with int wrap-around.
        int result = super.hashCode();
        String title = this.getTitle();
        result = result * prime + (title == null ? 43 : title.hashCode());
        PresentationEntity entity = this.getEntity();
        result = result * prime + (entity == null ? 43 : entity.hashCode());
        MenuEntityStyle style = this.getStyle();
        result = result * prime + (style == null ? 43 : style.hashCode());
        List<MenuItem> subMenuItems = this.getSubMenuItems();
        result = result * prime + (subMenuItems == null ? 43 : subMenuItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the child list, so each nested item's toString runs in turn.
        return "MenuItem(super=" + super.toString()
                + ", title=" + this.getTitle()
                + ", entity=" + this.getEntity()
                + ", style=" + this.getStyle()
                + ", subMenuItems=" + this.getSubMenuItems() + ")";
    }
}
