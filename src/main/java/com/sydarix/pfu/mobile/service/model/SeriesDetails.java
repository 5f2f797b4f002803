package com.sydarix.pfu.mobile.service.model;

/**
 * SeriesDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class SeriesDetails extends BaseObject {
}
