package common;

/**
 * Built once, with a case number, when BatchHolder loads.
 */
public final class Switcher {
    public final int kind;

    public Switcher(int kind) {
        this.kind = kind;
    }
}
