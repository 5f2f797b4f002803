package com.sydarix.pfu.mobile.service.v2.model;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * The "Image" object of the mobile service; its URL is read as a BaseImage's.
 */
@SuperBuilder
@NoArgsConstructor
public class Image extends BaseImage {

  private static final long serialVersionUID = 1L;
}
