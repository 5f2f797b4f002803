/*
 * Holds one interest as four optional fields, id, name, code and slug, none of them with a
 * validation constraint. It is made either with the no-arg constructor and chaining setters or
 * through builder(), whose InterestBuilder keeps the values until build() passes itself to the
 * Interest(InterestBuilder) constructor. equals, hashCode and toString cover the four fields in
 * the same order.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimeta.ApiModel;

import java.io.Serializable;

import datamodel.Data;

import schema.Described;

@JsonInclude
@ApiModel
@Data
public class Interest implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Described
  private Long id;

  @JsonProperty
  @Described
  private String name;

  @JsonProperty
  @Described
  private String code;

  @JsonProperty
  @Described
  private String slug;

  public Interest(InterestBuilder<?, ?> builder) {
    id = builder.id;
    name = builder.name;
    code = builder.code;
    slug = builder.slug;
  }

  public static InterestBuilder<?, ?> builder() {
    return new InterestBuilderImpl();
  }

  /**
   * Called by equals on the other object, so a subclass can reject plain Interest and keep
   * equality symmetric.
   */
  public boolean canEqual(Object o) {
    return o instanceof Interest;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Interest)) {
      return false;
    }
    Interest interest = (Interest) o;
    if (!interest.canEqual(this)) {
      return false;
    }
    Long id = getId();
    Long id1 = interest.getId();
    if (id == null ? id1 != null : !id.equals(id1)) {
      return false;
    }
    String name = getName();
    String name1 = interest.getName();
    if (name == null ? name1 != null : !name.equals(name1)) {
      return false;
    }
    String code = getCode();
    String code1 = interest.getCode();
    if (code == null ? code1 != null : !code.equals(code1)) {
      return false;
    }
    String slug = getSlug();
    String slug1 = interest.getSlug();
    if (slug == null ? slug1 != null : !slug.equals(slug1)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Long id = getId();
    // With all four fields null: 43 + 59 = 102, then 102 * 59 + 43 = 6061, 6061 * 59 + 43 =
    // 357642, and 357642 * 59 + 43 = 21100921, the same for every such Interest.
    int i = (id == null ? 43 : id.hashCode()) + 59;
    String name = getName();
    int i1 = i * 59 + (name == null ? 43 : name.hashCode());
    String code = getCode();
    int i2 = i1 * 59 + (code == null ? 43 : code.hashCode());
    String slug = getSlug();
    return i2 * 59 + (slug != null ? slug.hashCode() : 43);
  }

  @Override
  public String toString() {
    return "Interest(id=" + getId() + ", name=" + getName() + ", code=" + getCode() + ", slug=" + getSlug() + ")";
  }

  public Interest() {}

  public String getCode() {
    return code;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getSlug() {
    return slug;
  }

  /**
   * Each setter returns this, so calls chain, as in new Interest().setId(1L).setName(n).
   */
  @JsonProperty
  public Interest setCode(String code) {
    this.code = code;
    return this;
  }

  @JsonProperty
  public Interest setId(Long id) {
    this.id = id;
    return this;
  }

  @JsonProperty
  public Interest setName(String name) {
    this.name = name;
    return this;
  }

  @JsonProperty
  public Interest setSlug(String slug) {
    this.slug = slug;
    return this;
  }

  /**
   * Holds no collections, so the constructor copies each value straight across; calling build()
   * twice yields two separate instances that are equal to each other.
   */
  public abstract static class InterestBuilder<C extends Interest, B extends InterestBuilder<C, B>> {
    private String code;
    private Long id;
    private String name;
    private String slug;

    @JsonProperty
    public B code(String code) {
      this.code = code;
      return self();
    }

    @JsonProperty
    public B id(Long id) {
      this.id = id;
      return self();
    }

    @JsonProperty
    public B name(String name) {
      this.name = name;
      return self();
    }

    @JsonProperty
    public B slug(String slug) {
      this.slug = slug;
      return self();
    }

    @Override
    public String toString() {
      return "Interest.InterestBuilder(id=" + id + ", name=" + name + ", code=" + code + ", slug=" + slug + ")";
    }

    public abstract C build();

    public abstract B self();
  }

  public static final class InterestBuilderImpl extends InterestBuilder<Interest, InterestBuilderImpl> {
    private InterestBuilderImpl() {}

    @Override
    public Interest build() {
      return new Interest(this);
    }

    @Override
    public InterestBuilderImpl self() {
      return this;
    }
  }
}
