package app.wrapper;

/**
 * Holds the object a player component works on (the chapter loader's WebVTT reader).
 */
public final class TaggedWrapper {
    public Object target;

    public TaggedWrapper() {
    }

    /**
     * kind names what the wrapper is for, as its callers pass it; nothing reads it.
     */
    public TaggedWrapper(int kind) {
    }
}
