package com.squareup.picasso;

/**
 * Stand-in for a class the app's shrinker made in Picasso's package (not served anywhere): marks
 * the JW Player SDK's converters that its image loading may hold.
 */
public interface y_2 {
}
