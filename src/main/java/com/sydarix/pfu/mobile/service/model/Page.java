package com.sydarix.pfu.mobile.service.model;

/**
 * Page: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Page extends BaseObject {
}
