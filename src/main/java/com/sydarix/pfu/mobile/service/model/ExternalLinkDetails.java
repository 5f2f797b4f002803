package com.sydarix.pfu.mobile.service.model;

/**
 * ExternalLinkDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ExternalLinkDetails extends BaseObject {
}
