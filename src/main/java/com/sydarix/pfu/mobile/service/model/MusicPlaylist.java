package com.sydarix.pfu.mobile.service.model;

/**
 * MusicPlaylist: one of the subtypes BaseObject names; nothing in the tree reads its own fields.
 */
public class MusicPlaylist extends BaseObject {
}
