package com.sydarix.pfu.mobile.service.v2.model;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * Base of Entity and PresentationEntity, between them and ReferenceEntity.
 */
@SuperBuilder
@NoArgsConstructor
public class BaseEntity extends ReferenceEntity {

  private static final long serialVersionUID = 1L;
}
