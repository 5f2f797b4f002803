/*
 * Shared ResultHandler singleton that declares no members of its own.
 */
package ads.callbacks;

import callbacks.ResultHandler;

public final class DefaultValueListener implements ResultHandler {
    public static final DefaultValueListener INSTANCE = new DefaultValueListener();
}
