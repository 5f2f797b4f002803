package com.sydarix.pfu.mobile.service.model;

/**
 * Track: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Track extends BaseObject {
}
