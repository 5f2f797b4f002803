package com.sydarix.pfu.mobile.service.model;

/**
 * ExternalLink: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ExternalLink extends BaseObject {
}
