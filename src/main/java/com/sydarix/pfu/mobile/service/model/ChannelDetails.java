package com.sydarix.pfu.mobile.service.model;

/**
 * ChannelDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class ChannelDetails extends BaseObject {
}
