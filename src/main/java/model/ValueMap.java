/*
 * NumericValue that also carries a map of entries, stored as given.
 */
package model;

import java.util.Map;

public final class ValueMap extends NumericValue {

    public final Map entries;

    public ValueMap(double value, double secondaryValue, Map entries) {
        super(value);
        this.entries = entries;
    }
}
