/*
 * Anything that reports one double value.
 */
package model;

public interface Measurable {
    double getValue();
}
