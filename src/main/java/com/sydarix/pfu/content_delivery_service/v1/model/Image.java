/*
 * Models an image as url, identifier, credit and description strings, four Long values x, y, w and
 * h, and a list of crops that are themselves Image objects, so the shape nests. An instance comes
 * either from the no-arg constructor plus chaining setters, which keep crops as a mutable
 * ArrayList, or from builder(), whose ImageBuilder collects values until build() passes it to the
 * Image(ImageBuilder) constructor, which stores crops as an unmodifiable list. equals and hashCode
 * read all nine fields in one order, and canEqual keeps equality symmetric for subclasses.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import apimeta.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import datamodel.Data;

import schema.Described;

/**
 * With no argument this Jackson annotation means Include.ALWAYS, so unset fields such as url are
 * still written as JSON nulls.
 */
@JsonInclude
@ApiModel
@Data
public class Image implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Valid
  @NotNull
  @Described
  private List<Image> crops = new ArrayList<>();

  @JsonProperty
  @Described
  private String url;

  @JsonProperty
  @Described
  private String identifier;

  @JsonProperty
  @Described
  private String credit;

  @JsonProperty
  @Described
  private String description;

  @JsonProperty
  @NotNull
  @Described
  private Long x;

  @JsonProperty
  @NotNull
  @Described
  private Long y;

  @JsonProperty
  @NotNull
  @Described
  private Long w;

  @JsonProperty
  @NotNull
  @Described
  private Long h;

  public Image() {}

  public static ImageBuilder<?, ?> builder() {
    return new ImageBuilderImpl();
  }

  /**
   * equals calls this on the other object, so a subclass that overrides canEqual to reject plain
   * Image keeps a.equals(b) and b.equals(a) in agreement.
   */
  public boolean canEqual(Object o) {
    return o instanceof Image;
  }

  /**
   * Needs crops to be mutable, as the initial ArrayList is; a built instance with one or more
   * crops holds an unmodifiable list whose clear throws UnsupportedOperationException.
   */
  public Image clearCrops() {
    crops.clear();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Image)) {
      return false;
    }
    Image image = (Image) o;
    if (!image.canEqual(this)) {
      return false;
    }
    Long x = getX();
    Long x1 = image.getX();
    // Null-safe check used for every field: two nulls match, null against a value fails, otherwise
    // the value's own equals decides.
    if (x == null ? x1 != null : !x.equals(x1)) {
      return false;
    }
    Long y = getY();
    Long y1 = image.getY();
    if (y == null ? y1 != null : !y.equals(y1)) {
      return false;
    }
    Long w = getW();
    Long w1 = image.getW();
    if (w == null ? w1 != null : !w.equals(w1)) {
      return false;
    }
    Long h = getH();
    Long h1 = image.getH();
    if (h == null ? h1 != null : !h.equals(h1)) {
      return false;
    }
    String url = getUrl();
    String url1 = image.getUrl();
    if (url == null ? url1 != null : !url.equals(url1)) {
      return false;
    }
    String identifier = getIdentifier();
    String identifier1 = image.getIdentifier();
    if (identifier == null ? identifier1 != null : !identifier.equals(identifier1)) {
      return false;
    }
    String credit = getCredit();
    String credit1 = image.getCredit();
    if (credit == null ? credit1 != null : !credit.equals(credit1)) {
      return false;
    }
    String description = getDescription();
    String description1 = image.getDescription();
    if (description == null ? description1 != null : !description.equals(description1)) {
      return false;
    }
    List<Image> crops = getCrops();
    List<Image> crops1 = image.getCrops();
    // List equality compares in order, so the same crops in another order make the images unequal,
    // and each crop is compared recursively.
    if (crops == null ? crops1 != null : !crops.equals(crops1)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Long x = getX();
    // Each field adds 43 when null or its hashCode otherwise, folded with multiplier 59 in the
    // same order equals uses; i supplies 43 for a null crops list at the end.
    int i = 43;
    int i1 = (x == null ? 43 : x.hashCode()) + 59;
    Long y = getY();
    int i2 = i1 * 59 + (y == null ? 43 : y.hashCode());
    Long w = getW();
    int i3 = i2 * 59 + (w == null ? 43 : w.hashCode());
    Long h = getH();
    int i4 = i3 * 59 + (h == null ? 43 : h.hashCode());
    String url = getUrl();
    int i5 = i4 * 59 + (url == null ? 43 : url.hashCode());
    String identifier = getIdentifier();
    int i6 = i5 * 59 + (identifier == null ? 43 : identifier.hashCode());
    String credit = getCredit();
    int i7 = i6 * 59 + (credit == null ? 43 : credit.hashCode());
    String description = getDescription();
    int i8 = i7 * 59 + (description == null ? 43 : description.hashCode());
    List<Image> crops = getCrops();
    return i8 * 59 + (crops != null ? crops.hashCode() : i);
  }

  @Override
  public String toString() {
    return "Image(url=" + getUrl() + ", identifier=" + getIdentifier() + ", credit=" + getCredit()
        + ", description=" + getDescription() + ", crops=" + getCrops() + ", x=" + getX() + ", y=" + getY()
        + ", w=" + getW() + ", h=" + getH() + ")";
  }

  public Image(ImageBuilder<?, ?> builder) {
    url = builder.url;
    identifier = builder.identifier;
    credit = builder.credit;
    description = builder.description;
    // Copy the collected crops into an immutable list
    int i;
    if (builder.crops == null) {
      i = 0;
    } else {
      i = builder.crops.size();
    }
    // Chosen by size: zero or a never-created list gives emptyList, one gives singletonList, more
    // gives an unmodifiable copy; after crops(a).crops(b).build(), adding to the builder leaves
    // this Image with two crops.
    crops = i != 0
        ? i != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.crops))
        : Collections.singletonList(builder.crops.get(0)) : Collections.emptyList();
    x = builder.x;
    y = builder.y;
    w = builder.w;
    h = builder.h;
  }

  public String getCredit() {
    return credit;
  }

  public List<Image> getCrops() {
    return crops;
  }

  public String getDescription() {
    return description;
  }

  public Long getH() {
    return h;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getUrl() {
    return url;
  }

  public Long getW() {
    return w;
  }

  public Long getX() {
    return x;
  }

  public Long getY() {
    return y;
  }

  @JsonProperty
  public Image setCredit(String credit) {
    this.credit = credit;
    return this;
  }

  @JsonProperty
  public Image setCrops(List<Image> crops) {
    // Stores the given list itself, so the caller's later changes show here; null is accepted, and
    // equals, hashCode and toString handle it.
    this.crops = crops;
    return this;
  }

  @JsonProperty
  public Image setDescription(String description) {
    this.description = description;
    return this;
  }

  @JsonProperty
  public Image setH(Long h) {
    this.h = h;
    return this;
  }

  @JsonProperty
  public Image setIdentifier(String identifier) {
    this.identifier = identifier;
    return this;
  }

  @JsonProperty
  public Image setUrl(String url) {
    this.url = url;
    return this;
  }

  @JsonProperty
  public Image setW(Long w) {
    this.w = w;
    return this;
  }

  @JsonProperty
  public Image setX(Long x) {
    this.x = x;
    return this;
  }

  @JsonProperty
  public Image setY(Long y) {
    this.y = y;
    return this;
  }

  /**
   * B is the concrete builder type, so every setter returns self() and a chain keeps that type; C
   * is what build() returns. All fields start null and crops is created on the first add.
   */
  public abstract static class ImageBuilder<C extends Image, B extends ImageBuilder<C, B>> {
    private String credit;
    private ArrayList<Image> crops;
    private String description;
    private Long h;
    private String identifier;
    private String url;
    private Long w;
    private Long x;
    private Long y;

    /**
     * Does nothing if no crop was added yet; otherwise empties the pending list so later adds
     * start fresh.
     */
    public B clearCrops() {
      ArrayList<Image> crops = this.crops;
      if (crops != null) {
        crops.clear();
      }
      return self();
    }

    @JsonProperty
    public B credit(String credit) {
      this.credit = credit;
      return self();
    }

    /**
     * Appends one crop, creating the list on first use; a null argument is added as a null
     * element.
     */
    public B crops(@Valid Image image) {
      if (crops == null) {
        crops = new ArrayList<>();
      }
      crops.add(image);
      return self();
    }

    @JsonProperty
    public B description(String description) {
      this.description = description;
      return self();
    }

    @JsonProperty
    public B h(Long h) {
      this.h = h;
      return self();
    }

    @JsonProperty
    public B identifier(String identifier) {
      this.identifier = identifier;
      return self();
    }

    @Override
    public String toString() {
      return "Image.ImageBuilder(url=" + url + ", identifier=" + identifier + ", credit=" + credit
          + ", description=" + description + ", crops=" + crops + ", x=" + x + ", y=" + y + ", w=" + w
          + ", h=" + h + ")";
    }

    @JsonProperty
    public B url(String url) {
      this.url = url;
      return self();
    }

    @JsonProperty
    public B w(Long w) {
      this.w = w;
      return self();
    }

    @JsonProperty
    public B x(Long x) {
      this.x = x;
      return self();
    }

    @JsonProperty
    public B y(Long y) {
      this.y = y;
      return self();
    }

    @JsonProperty
    public B crops(Collection<? extends Image> collection) {
      if (collection == null) {
        throw new NullPointerException("crops cannot be null");
      }
      if (crops == null) {
        crops = new ArrayList<>();
      }
      crops.addAll(collection);
      return self();
    }

    public abstract C build();

    public abstract B self();
  }

  /**
   * Its constructor is private, so code outside Image gets one only through builder().
   */
  public static final class ImageBuilderImpl extends ImageBuilder<Image, ImageBuilderImpl> {
    private ImageBuilderImpl() {}

    @Override
    public Image build() {
      return new Image(this);
    }

    @Override
    public ImageBuilderImpl self() {
      return this;
    }
  }
}
