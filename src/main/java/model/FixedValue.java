/*
 * Measurable that just holds a fixed numeric value.
 */
package model;

public final class FixedValue extends NumericValue {

    public FixedValue(double value) {
        super(value);
    }
}
