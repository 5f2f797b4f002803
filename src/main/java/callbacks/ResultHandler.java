package callbacks;

/**
 * What a ResultNotifier hands a result to; DefaultValueListener is the shared one. No caller
 * invokes a member of its own.
 */
public interface ResultHandler {
}
