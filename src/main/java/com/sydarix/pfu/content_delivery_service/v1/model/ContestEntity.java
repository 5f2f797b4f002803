package com.sydarix.pfu.content_delivery_service.v1.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/** A Entity subtype the services name; the contest mappers read its strapline and link. */
@Getter
@SuperBuilder
@NoArgsConstructor
public class ContestEntity extends Entity {

  private String strapline;

  private String externalUrl;
}
