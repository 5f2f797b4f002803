/*
 * Hands a result to a ResultHandler, either directly or on a given Executor.
 */
package callbacks;

import java.util.concurrent.Executor;

public interface ResultNotifier {

    void deliver(ResultHandler resultHandler);
    void execute(Executor executor, ResultHandler resultHandler);
}
