/*
 * Holds one shared Boolean FALSE constant for static use.
 */
package app.graph;

public abstract class BoolDefaults {
    public static final Boolean defaultFalse = Boolean.FALSE;
}
