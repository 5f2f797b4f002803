package com.sydarix.pfu.mobile.service.model;

/**
 * ContentList: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ContentList extends BaseObject {
}
