/*
 * Holds one shared CallableMemberProvider whose useOriginal flag stays false.
 */
package app.graph;

public abstract class TraversalDefaults {
    public static final CallableMemberProvider defaultProvider = new CallableMemberProvider();
}
