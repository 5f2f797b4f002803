/*
 * Fixed set of content owners, each stored as a string identical to its constant name and used as
 * the JSON form.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ContentOwner {
  TVA("TVA"),
  
  VRAI("VRAI"),
  
  RADIO("RADIO"),
  
  INFO("INFO"),
  
  LIVRE("LIVRE"),
  
  JDM("JDM"),
  
  JDQ("JDQ"),
  
  TVAN("TVAN"),
  
  TVAPLUS("TVAPLUS"),
  
  TVAS("TVAS");
  private String value;
  
  ContentOwner(String value) {
    this.value = value;
  }
  
  @com.fasterxml.jackson.annotation.JsonCreator
  public static ContentOwner fromValue(String text) {
    for (ContentOwner b : ContentOwner.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
  
  @java.lang.Override
  public String toString() {
    return String.valueOf(value);
  }
  
  @JsonValue
  public String getValue() {
    return this.value;
  }
}
