package com.sydarix.pfu.mobile.service.model;

/**
 * Video: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Video extends BaseObject {
}
