package com.sydarix.pfu.mobile.service.model;

/**
 * VersionInfo: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class VersionInfo extends BaseObject {
}
