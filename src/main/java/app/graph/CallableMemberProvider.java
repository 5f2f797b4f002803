package app.graph;

import java.util.Collection;

import kotlin.collections.q_2;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import traversal.Neighbors;

/**
 * Gives the neighbours of a descriptor for traversal. Both a null result and a null descriptor
 * yield q_2.j().
 */
public final class CallableMemberProvider implements Neighbors {

    public boolean useOriginal;

    public CallableMemberProvider(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    public Iterable invoke(Object obj) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
        boolean useOriginal = this.useOriginal;
        Collection overridden = null;
        // When useOriginal is set, the descriptor's a() replaces it before q() is read.
        if (useOriginal) {
            if (descriptor != null) {
                descriptor = descriptor.a();
            } else {
                descriptor = null;
            }
        }
        if (descriptor != null) {
            overridden = descriptor.q();
        }
        return overridden == null ? (Iterable) q_2.j() : (Iterable) overridden;
    }

    public CallableMemberProvider() {
    }
}
