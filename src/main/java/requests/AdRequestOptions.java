package requests;

/**
 * The options an ad listener is created with (AdCallbacks.createListener); no caller reads a
 * member of them.
 */
public interface AdRequestOptions {
}
