/*
 * Marker annotation with no elements, kept in source only.
 */
package app.player.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlaybackStateDef { }
