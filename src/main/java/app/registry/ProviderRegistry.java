/*
 * Pairs an initially empty HashMap of entries with a ValueStore. The Context argument is not kept.
 */
package app.registry;

import android.content.Context;

import store.ValueStore;

import java.util.HashMap;

public final class ProviderRegistry {
    public final HashMap entries = new HashMap();
    public final ValueStore store;

    public ProviderRegistry(Context context, ValueStore valueStore) {
        this.store = valueStore;
    }
}
