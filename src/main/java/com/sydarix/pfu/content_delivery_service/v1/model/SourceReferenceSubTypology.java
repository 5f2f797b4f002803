/*
 * Lists the sub-typologies of a source reference, each with a fixed string form that Jackson uses
 * both to write it to JSON (getValue) and to read it back (fromValue).
 */
package com.sydarix.pfu.content_delivery_service.v1.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SourceReferenceSubTypology {
  SOURCE("SOURCE"), 
  PRIMARY_CATEGORY("PRIMARY_CATEGORY"), 
  SECONDARY_CATEGORY("SECONDARY_CATEGORY"), 
  PERSONALIZED("PERSONALIZED"), 
  STANDARD("STANDARD"), 
  REGIONALIZED("REGIONALIZED"), 
  CATCH_UP("CATCH_UP"), 
  EVENT("EVENT"), 
  GENRE("GENRE"), 
  HOME("HOME"), 
  SPECIAL("SPECIAL"), 
  THEME("THEME");
  private String value;
  SourceReferenceSubTypology(String value){
  this.value = value;
  }


  /**
   * Scans all constants for an exact, case-sensitive match. Unknown text, or null, returns null
   * rather than throwing, so callers must handle a missing value.
   */
  @JsonCreator
  public static SourceReferenceSubTypology fromValue(String text) {
    for (SourceReferenceSubTypology b : SourceReferenceSubTypology.values()) {
      if (b.value.equals(text)) {
        return b;
      }
    }
    return null;
  }

  @Override
  public String toString() {
  return String.valueOf(this.value);
  }

  @JsonValue
  public String getValue() {
    return this.value;
  }

}
