/*
 * Fixed set of container subtypes, each carrying a string equal to its constant name. Jackson
 * writes getValue and reads through fromValue.
 */
package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ContainerEntitySubType {
  COMBO("COMBO"),
  
  CONTAINER_PARENT("CONTAINER_PARENT"),
  
  HERO("HERO"),
  
  LIST("LIST"),
  
  DYNAMIC_LIST("DYNAMIC_LIST"),
  
  MOSAIC("MOSAIC"),
  
  STANDARD("STANDARD"),
  
  REGIONALIZED("REGIONALIZED");
  private String value;
  
  ContainerEntitySubType(String value) {
    this.value = value;
  }
  
  @com.fasterxml.jackson.annotation.JsonCreator
  public static ContainerEntitySubType fromValue(String text) {
    for (ContainerEntitySubType b : ContainerEntitySubType.values()) {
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
