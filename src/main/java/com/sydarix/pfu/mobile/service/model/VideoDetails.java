package com.sydarix.pfu.mobile.service.model;

/**
 * VideoDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class VideoDetails extends BaseObject {
}
