package com.sydarix.pfu.mobile.service.model;

/**
 * PageDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class PageDetails extends BaseObject {
}
