package com.sydarix.pfu.mobile.service.model;

/**
 * ConfigurationInfo: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ConfigurationInfo extends BaseObject {
}
