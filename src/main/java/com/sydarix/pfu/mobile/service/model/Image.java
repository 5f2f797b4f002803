package com.sydarix.pfu.mobile.service.model;

/**
 * Image: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Image extends BaseObject {
}
