package com.sydarix.pfu.mobile.service.model;

/**
 * Genre: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Genre extends BaseObject {
}
