package com.sydarix.pfu.mobile.service.model;

/**
 * Publication: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Publication extends BaseObject {
}
