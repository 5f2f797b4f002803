package com.sydarix.pfu.mobile.service.model;

/**
 * MusicArtist: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicArtist extends BaseObject {
}
