/*
 * Lists the page sub-typologies, each holding a string that Jackson writes through getValue and
 * reads back through fromValue.
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PageSubTypology  {
  

  
  CATCH_UP("CATCH_UP"),
  

  
  EVENT("EVENT"),
  

  
  GENRE("GENRE"),
  

  
  HOME("HOME"),
  

  
  SPECIAL("SPECIAL"),
  

  
  THEME("THEME");

  
  private String value;

  PageSubTypology(String value) {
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
  public static PageSubTypology fromValue(String text) {
    // Scans every constant in declaration order for an exact, case-sensitive match; null or
    // unknown text matches none and returns null instead of throwing.
    for (PageSubTypology b : PageSubTypology.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
