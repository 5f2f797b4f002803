package com.sydarix.pfu.mobile.service.model;

/**
 * VideoStream: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class VideoStream extends BaseObject {
}
