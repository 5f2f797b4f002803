package com.sydarix.pfu.mobile.service.model;

/**
 * VideoStreamDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class VideoStreamDetails extends BaseObject {
}
