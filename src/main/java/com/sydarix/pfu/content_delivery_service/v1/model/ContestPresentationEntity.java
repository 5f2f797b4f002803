package com.sydarix.pfu.content_delivery_service.v1.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/** A PresentationEntity subtype the services name; the contest mappers read its strapline and link. */
@Getter
@SuperBuilder
@NoArgsConstructor
public class ContestPresentationEntity extends PresentationEntity {

  private String strapline;

  private String externalUrl;
}
