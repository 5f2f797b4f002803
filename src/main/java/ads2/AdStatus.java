/*
 * Holds three int state values, 1 to 3; the class is abstract, so it is never instantiated
 * directly.
 */
package ads2;

public abstract class AdStatus {
    protected AdStatus() {
    }
    public static final int STATE_VALUES[] = {
            1,
            2,
            3
    };
}
