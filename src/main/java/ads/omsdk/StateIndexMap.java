/*
 * Holds a static table, sized by the number of quartile stages and filled once at class load, that
 * onAdTime uses to turn a stage index into a switch case.
 */
package ads.omsdk;

// Maps progress stage indexes to the cases of the quartile switch
public abstract class StateIndexMap {
    public static final int[] STAGE_CASES = new int[QuartileStages.VALUES.clone().length];

    static {
        try {
            STAGE_CASES[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            STAGE_CASES[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            STAGE_CASES[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            STAGE_CASES[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            // Index 0 maps to 5, which no case handles, so it reaches the default branch.
            STAGE_CASES[0] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
