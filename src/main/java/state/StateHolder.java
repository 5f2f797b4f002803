/*
 * Generic interface with one type parameter and no members, so implementing it adds no methods.
 */
package state;

public interface StateHolder<StateT> {
}
