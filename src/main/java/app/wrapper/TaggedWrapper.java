package app.wrapper;

/**
 * Holds the object a player component works on (the chapter loader's WebVTT reader).
 */
public final class TaggedWrapper {
    public Object target;
}
