/*
 * Holds three shared int arrays of five, one and one entries. final fixes the references, but the
 * elements can still be changed.
 */
package app.lifecycle;

public abstract class ThemeAttrs {
    public static final int[] attrsPrimary = {16842755, 2130968579, 2130968992, 2130968993, 2130969914};
    public static final int[] attrsSecondary = {2130969573};
    public static final int[] attrsTertiary = {2130969172};
}
