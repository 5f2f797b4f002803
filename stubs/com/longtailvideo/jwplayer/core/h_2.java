package com.longtailvideo.jwplayer.core;

/**
 * Stand-in for a shortened interface of the bundled JW Player SDK (not served here): the payload of
 * an object event the player sends to the page script.
 */
public interface h_2 {
}
