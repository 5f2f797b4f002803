/*
 * Describes how a header is drawn: a required text colour, a required list of background images
 * and an optional header image, with a nested enum for the two colours. Jackson maps it, Lombok
 * builds it, and the @Valid marks carry Bean Validation into each BaseImage.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import apimodel.ApiModel;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import datamodel.Data;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.Singular;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

import modeldoc.Described;
import modeldoc.ExposedModel;

@JsonInclude
@ApiModel
@Data
@Getter
@Setter
@EqualsAndHashCode
@ToString
@SuperBuilder
@NoArgsConstructor
@Accessors(chain = true)
@ExposedModel
public class HeaderStyle implements Serializable {
  @java.io.Serial private static final long serialVersionUID = 1L;

  /**
   * A style without a colour fails validation, and an unknown JSON colour string reaches this
   * field as null through TextColorEnum.fromValue.
   */
  @JsonProperty
  @NotNull
  @Described
  private TextColorEnum textColor;

  /**
   * The list must be non-null but may be empty, and the builder's backgroundImages method adds one
   * image per call.
   */
  @JsonProperty
  @NotNull
  @Described
  @Valid
  @Singular("backgroundImages")
  private List<@Valid BaseImage> backgroundImages = new ArrayList<>();

  /**
   * This field is optional, so null passes validation; when it is set, its own constraints are
   * checked.
   */
  @JsonProperty
  @Described
  @Valid
  private BaseImage headerImage;

  /**
   * Empties the current list in place and returns this for chaining, so a list obtained earlier
   * through the getter sees the change.
   */
  public HeaderStyle clearBackgroundImages() {
    backgroundImages.clear();
    return this;
  }

  /**
   * Serialized as its string value, which equals the constant name.
   */
  public enum TextColorEnum {
    BLACK("BLACK"),
    WHITE("WHITE");

    private String value;

    TextColorEnum(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @JsonCreator
    public static TextColorEnum fromValue(String text) {
      // The match is exact and case-sensitive, so "white" or null gives null rather than an
      // exception.
      for (TextColorEnum b : TextColorEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      return null;
    }
  }
}
