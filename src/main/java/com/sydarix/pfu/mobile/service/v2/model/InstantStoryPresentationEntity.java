package com.sydarix.pfu.mobile.service.v2.model;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * The "TelneVexPresentationEntity" presentation that the discriminator lists name; it adds no field of its own that a caller reads.
 */
@SuperBuilder
@NoArgsConstructor
public class InstantStoryPresentationEntity extends PresentationEntity {

  private static final long serialVersionUID = 1L;
}
