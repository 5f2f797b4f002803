package com.sydarix.pfu.mobile.service.v2.model;

import lombok.NoArgsConstructor;

/**
 * The "VideoShowEntity" entity that the discriminator lists name: a show, read with the fields of
 * the VideoParentEntity it is.
 */
@NoArgsConstructor
public class VideoShowEntity extends VideoParentEntity {

  private static final long serialVersionUID = 1L;
}
