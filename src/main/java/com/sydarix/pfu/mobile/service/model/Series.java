package com.sydarix.pfu.mobile.service.model;

/**
 * Series: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Series extends BaseObject {
}
