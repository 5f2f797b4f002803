/*
 * Maps each Variance constant's ordinal to a fixed switch key, so code can switch on the key
 * regardless of the enum's declaration order.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the current enum, so any constant not assigned below keeps the default key 0.
        int[] mapping = new int[Variance.values().length];
        // INVARIANT maps to 1, IN_VARIANCE to 2 and OUT_VARIANCE to 3, looked up as
        // mapping[v.ordinal()].
        mapping[Variance.INVARIANT.ordinal()] = 1;
        mapping[Variance.IN_VARIANCE.ordinal()] = 2;
        mapping[Variance.OUT_VARIANCE.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
