/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package event.bridge;

public interface EventListener2 {

}
