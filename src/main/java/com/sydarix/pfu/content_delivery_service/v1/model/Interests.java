/*
 * Groups interests into two lists, primaries and secondaries, each of Interest objects. Instances
 * come from the no-arg constructor, which starts both lists as empty mutable ArrayLists, or from
 * builder(), where InterestsBuilder gathers elements one at a time or in bulk and build() turns
 * each gathered list into an unmodifiable one. Bean Validation requires both lists to be non-null
 * and cascades into every element. equals and hashCode compare the two lists in order, primaries
 * first.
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

@JsonInclude
@ApiModel
@Data
public class Interests implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty
  @Valid
  @NotNull
  @Described
  private List<Interest> primaries = new ArrayList<>();

  @JsonProperty
  @Valid
  @NotNull
  @Described
  private List<Interest> secondaries = new ArrayList<>();

  public Interests() {}

  public static InterestsBuilder<?, ?> builder() {
    return new InterestsBuilderImpl();
  }

  public boolean canEqual(Object o) {
    return o instanceof Interests;
  }

  /**
   * Clears in place, so the list must be mutable; after building with one or more primaries it is
   * unmodifiable and clear throws UnsupportedOperationException.
   */
  public Interests clearPrimaries() {
    primaries.clear();
    return this;
  }

  public Interests clearSecondaries() {
    secondaries.clear();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Interests)) {
      return false;
    }
    Interests interests = (Interests) o;
    if (!interests.canEqual(this)) {
      return false;
    }
    List<Interest> primaries = getPrimaries();
    List<Interest> primaries1 = interests.getPrimaries();
    if (primaries == null ? primaries1 != null : !primaries.equals(primaries1)) {
      return false;
    }
    List<Interest> secondaries = getSecondaries();
    List<Interest> secondaries1 = interests.getSecondaries();
    if (secondaries == null ? secondaries1 != null : !secondaries.equals(secondaries1)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<Interest> primaries = getPrimaries();
    // A null list adds 43, otherwise the list's hashCode; two empty lists give 1 + 59 = 60, then
    // 60 * 59 + 1 = 3541.
    int i = (primaries == null ? 43 : primaries.hashCode()) + 59;
    List<Interest> secondaries = getSecondaries();
    return i * 59 + (secondaries != null ? secondaries.hashCode() : 43);
  }

  @Override
  public String toString() {
    return "Interests(primaries=" + getPrimaries() + ", secondaries=" + getSecondaries() + ")";
  }

  public Interests(InterestsBuilder<?, ?> builder) {
    // Copy the collected interests into immutable lists
    int i;
    if (builder.primaries == null) {
      i = 0;
    } else {
      i = builder.primaries.size();
    }
    // Zero or a never-created list gives emptyList, one element gives singletonList, more gives an
    // unmodifiable copy, so the builder's later changes never reach this object; secondaries
    // follows the same rule.
    primaries = i != 0
        ? i != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.primaries))
        : Collections.singletonList(builder.primaries.get(0)) : Collections.emptyList();
    int i1;
    if (builder.secondaries == null) {
      i1 = 0;
    } else {
      i1 = builder.secondaries.size();
    }
    secondaries = i1 != 0
        ? i1 != 1 ? Collections.unmodifiableList(new ArrayList<>(builder.secondaries))
        : Collections.singletonList(builder.secondaries.get(0)) : Collections.emptyList();
  }

  public List<Interest> getPrimaries() {
    return primaries;
  }

  public List<Interest> getSecondaries() {
    return secondaries;
  }

  @JsonProperty
  public Interests setPrimaries(List<Interest> primaries) {
    // Keeps the caller's list rather than a copy; null is accepted, and equals, hashCode and
    // toString handle it.
    this.primaries = primaries;
    return this;
  }

  @JsonProperty
  public Interests setSecondaries(List<Interest> secondaries) {
    this.secondaries = secondaries;
    return this;
  }

  public abstract static class InterestsBuilder<C extends Interests, B extends InterestsBuilder<C, B>> {
    private ArrayList<Interest> primaries;
    private ArrayList<Interest> secondaries;

    /**
     * A no-op when nothing has been added; otherwise empties the pending list before build().
     */
    public B clearPrimaries() {
      ArrayList<Interest> primaries = this.primaries;
      if (primaries != null) {
        primaries.clear();
      }
      return self();
    }

    public B clearSecondaries() {
      ArrayList<Interest> secondaries = this.secondaries;
      if (secondaries != null) {
        secondaries.clear();
      }
      return self();
    }

    /**
     * Adds one interest, creating the list on first use; a null argument becomes a null element.
     */
    public B primaries(@Valid Interest interest) {
      if (primaries == null) {
        primaries = new ArrayList<>();
      }
      primaries.add(interest);
      return self();
    }

    public B secondaries(@Valid Interest interest) {
      if (secondaries == null) {
        secondaries = new ArrayList<>();
      }
      secondaries.add(interest);
      return self();
    }

    @Override
    public String toString() {
      return "Interests.InterestsBuilder(primaries=" + primaries + ", secondaries=" + secondaries + ")";
    }

    @JsonProperty
    public B primaries(Collection<? extends Interest> collection) {
      if (collection == null) {
        throw new NullPointerException("primaries cannot be null");
      }
      if (primaries == null) {
        primaries = new ArrayList<>();
      }
      primaries.addAll(collection);
      return self();
    }

    @JsonProperty
    public B secondaries(Collection<? extends Interest> collection) {
      if (collection == null) {
        throw new NullPointerException("secondaries cannot be null");
      }
      if (secondaries == null) {
        secondaries = new ArrayList<>();
      }
      secondaries.addAll(collection);
      return self();
    }

    public abstract C build();

    public abstract B self();
  }

  public static final class InterestsBuilderImpl extends InterestsBuilder<Interests, InterestsBuilderImpl> {
    private InterestsBuilderImpl() {}

    @Override
    public Interests build() {
      return new Interests(this);
    }

    @Override
    public InterestsBuilderImpl self() {
      return this;
    }
  }
}
