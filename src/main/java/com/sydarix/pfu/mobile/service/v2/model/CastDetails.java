package com.sydarix.pfu.mobile.service.v2.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

/**
 * The cast of a VideoParentEntity; no caller reads a field of it yet.
 */
@NoArgsConstructor
public class CastDetails implements Serializable {

  private static final long serialVersionUID = 1L;
}
