package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * Base of Entity and PresentationEntity, between them and ReferenceEntity: the permission a content asks of its
 * viewer and the lock texts of each permission id, as the content-delivery service's BaseEntity carries them.
 */
@SuperBuilder
@NoArgsConstructor
@Getter
public class BaseEntity extends ReferenceEntity {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private Permission permission;

  @JsonProperty
  private Map<String, PermissionInformation> permissionsInformation;
}
