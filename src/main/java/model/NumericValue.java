/*
 * Base for measurables that hold one immutable double, returned by getValue.
 */
package model;

public abstract class NumericValue implements Measurable {

    public final double value;

    public NumericValue(double value) {
        this.value = value;
    }

    @Override
    public final double getValue() {
        return value;
    }
}
