package com.sydarix.pfu.mobile.service.model;

/**
 * Story: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Story extends BaseObject {
}
