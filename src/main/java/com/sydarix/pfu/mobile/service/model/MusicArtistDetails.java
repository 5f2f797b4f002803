package com.sydarix.pfu.mobile.service.model;

/**
 * MusicArtistDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicArtistDetails extends BaseObject {
}
