package com.sydarix.pfu.mobile.service.model;

/**
 * MusicAlbumDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicAlbumDetails extends BaseObject {
}
