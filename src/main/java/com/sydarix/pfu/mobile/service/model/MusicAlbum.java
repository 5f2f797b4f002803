package com.sydarix.pfu.mobile.service.model;

/**
 * MusicAlbum: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicAlbum extends BaseObject {
}
