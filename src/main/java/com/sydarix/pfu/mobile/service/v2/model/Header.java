package com.sydarix.pfu.mobile.service.v2.model;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/**
 * A page or feed header of the mobile service; it adds no field of its own that a caller reads.
 */
@SuperBuilder
@NoArgsConstructor
public class Header extends EntityObject {

  private static final long serialVersionUID = 1L;
}
