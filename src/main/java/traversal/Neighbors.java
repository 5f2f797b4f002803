package traversal;

/**
 * Gives the neighbours of a node in a graph walk.
 */
public interface Neighbors {
    Iterable invoke(Object node);
}
