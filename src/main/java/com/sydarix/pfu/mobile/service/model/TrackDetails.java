package com.sydarix.pfu.mobile.service.model;

/**
 * TrackDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class TrackDetails extends BaseObject {
}
