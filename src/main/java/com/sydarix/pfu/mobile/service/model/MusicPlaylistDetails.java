package com.sydarix.pfu.mobile.service.model;

/**
 * MusicPlaylistDetails: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicPlaylistDetails extends BaseObject {
}
