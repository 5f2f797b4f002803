/*
 * Joins the fuseable queue contract with Disposable, declaring nothing new.
 */
package app.reactive;

import core.disposables.Disposable;

public interface ReactiveFuseableQueue<T> extends ReactiveFuseable<T>, Disposable {

}
