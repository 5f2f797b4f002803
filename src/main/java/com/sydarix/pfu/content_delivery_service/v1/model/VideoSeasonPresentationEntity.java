package com.sydarix.pfu.content_delivery_service.v1.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/** A PresentationEntity subtype the services name; it adds no field that the app reads. */
@Getter
@SuperBuilder
@NoArgsConstructor
public class VideoSeasonPresentationEntity extends PresentationEntity {
}
