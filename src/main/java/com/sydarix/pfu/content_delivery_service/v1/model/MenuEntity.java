/*
 * Models a menu as an Entity with a style and an ordered list of MenuItem, both required and
 * validated in depth. MenuEntityBuilder extends Entity's builder, so one chain can set inherited
 * and own values, and the MenuEntity(MenuEntityBuilder) constructor passes the builder up to
 * Entity before copying style and freezing menuItems into an unmodifiable list. equals and
 * hashCode first take the Entity part into account and then mix in style and menuItems. Jackson
 * type info keeps a discriminator property in the JSON.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import apimeta.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import schema.Described;
import schema.ExposedModel;

/**
 * Jackson writes the type name into a "discriminator" property, and visible = true also passes
 * that property's value to deserialization.
 */
@JsonInclude
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "discriminator", use = JsonTypeInfo.Id.NAME, visible = true)
@ApiModel
@Data
@ExposedModel
public class MenuEntity extends Entity {
  private static final long serialVersionUID = 1L;

  public MenuEntity() {}

  @JsonProperty
  @Valid
  @NotNull
  @Described
  private MenuEntityStyle style;

  @JsonProperty
  @Valid
  @NotNull
  @Described
  private List<MenuItem> menuItems = new ArrayList<>();

  public static MenuEntityBuilder<?, ?> builder() {
    return new MenuEntityBuilderImpl();
  }

  @Override
  public boolean canEqual(Object o) {
    return o instanceof MenuEntity;
  }

  /**
   * Requires a mutable list, such as the initial ArrayList; a built instance with one or more
   * items throws UnsupportedOperationException.
   */
  public MenuEntity clearMenuItems() {
    menuItems.clear();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MenuEntity)) {
      return false;
    }
    MenuEntity entity = (MenuEntity) o;
    // canEqual runs first so a subclass can refuse; then the superclass equals must agree before
    // style and menuItems are compared.
    if (!entity.canEqual(this)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MenuEntityStyle style = getStyle();
    MenuEntityStyle style1 = entity.getStyle();
    if (style == null ? style1 != null : !style.equals(style1)) {
      return false;
    }
    List<MenuItem> menuItems = getMenuItems();
    List<MenuItem> menuItems1 = entity.getMenuItems();
    if (menuItems == null ? menuItems1 != null : !menuItems.equals(menuItems1)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash so inherited fields count, then folds style and menuItems
    // with 59, using 43 for null.
    int hashCode = super.hashCode();
    MenuEntityStyle style = getStyle();
    int i = hashCode * 59 + (style == null ? 43 : style.hashCode());
    List<MenuItem> menuItems = getMenuItems();
    return i * 59 + (menuItems != null ? menuItems.hashCode() : 43);
  }

  @Override
  public String toString() {
    return "MenuEntity(super=" + super.toString() + ", style=" + getStyle() + ", menuItems=" + getMenuItems() + ")";
  }

  public MenuEntity(MenuEntityBuilder<?, ?> builder) {
    // Must come first in a Java constructor; it lets Entity take its fields from the same builder.
    super(builder);
    style = builder.style;
    // Copy the collected menu items into an immutable list
    int i;
    if (builder.menuItems == null) {
      i = 0;
    } else {
      i = builder.menuItems.size();
    }
    // Zero or no items gives emptyList, one gives singletonList, more gives an unmodifiable copy
    // detached from the builder.
    menuItems = i != 0
        ? i != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.menuItems))
        : Collections.singletonList(builder.menuItems.get(0)) : Collections.emptyList();
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  public MenuEntityStyle getStyle() {
    return style;
  }

  @JsonProperty
  public MenuEntity setMenuItems(List<MenuItem> menuItems) {
    this.menuItems = menuItems;
    return this;
  }

  @JsonProperty
  public MenuEntity setStyle(MenuEntityStyle style) {
    this.style = style;
    return this;
  }

  /**
   * Extending EntityBuilder with the same C and B lets inherited setters return this builder, so
   * menu setters can follow them in one chain.
   */
  public abstract static class MenuEntityBuilder<C extends MenuEntity, B extends MenuEntityBuilder<C, B>>
      extends Entity.EntityBuilder<C, B> {
    private ArrayList<MenuItem> menuItems;
    private MenuEntityStyle style;

    public B clearMenuItems() {
      ArrayList<MenuItem> menuItems = this.menuItems;
      if (menuItems != null) {
        menuItems.clear();
      }
      return self();
    }

    /**
     * Adds one item, creating the list on first use; null is added as an element.
     */
    public B menuItems(@Valid MenuItem item) {
      if (menuItems == null) {
        menuItems = new ArrayList<>();
      }
      menuItems.add(item);
      return self();
    }

    @JsonProperty
    public B style(MenuEntityStyle style) {
      this.style = style;
      return self();
    }

    @Override
    public String toString() {
      return "MenuEntity.MenuEntityBuilder(super=" + super.toString() + ", style=" + style + ", menuItems="
          + menuItems + ")";
    }

    @JsonProperty
    public B menuItems(Collection<? extends MenuItem> collection) {
      if (collection == null) {
        throw new NullPointerException("menuItems cannot be null");
      }
      if (menuItems == null) {
        menuItems = new ArrayList<>();
      }
      menuItems.addAll(collection);
      return self();
    }

    @Override
    public abstract C build();

    @Override
    public abstract B self();
  }

  public static final class MenuEntityBuilderImpl extends MenuEntityBuilder<MenuEntity, MenuEntityBuilderImpl> {
    private MenuEntityBuilderImpl() {}

    @Override
    public MenuEntityBuilderImpl self() {
      return this;
    }

    @Override
    public MenuEntity build() {
      return new MenuEntity(this);
    }
  }
}
