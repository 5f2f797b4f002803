/*
 * One-method contract that DisposableHolder calls to release each item it holds.
 */
package core.disposables;

public interface Disposable {
   void dispose();
}
