package com.sydarix.pfu.mobile.service.model;

/**
 * StoryDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class StoryDetails extends BaseObject {
}
