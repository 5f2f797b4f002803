/*
 * Measurable whose value is always -1.0; the constructor ignores its arguments and items stays
 * null.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public final class SentinelValue implements Measurable {

    public List items;

    public SentinelValue(ArrayList source, int offset) {
    }

    @Override
    public final double getValue() {
        return -1.0;
    }
}
