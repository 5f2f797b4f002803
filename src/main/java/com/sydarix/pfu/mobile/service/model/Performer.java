package com.sydarix.pfu.mobile.service.model;

/**
 * Performer: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class Performer extends BaseObject {
}
