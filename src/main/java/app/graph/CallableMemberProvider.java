package app.graph;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import traversal.Neighbors;

/**
 * Gives the neighbours of a descriptor for traversal. Both a null result and a null descriptor
 * yield an empty list.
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
        // When useOriginal is set, the descriptor's original replaces it before its overridden descriptors are read.
        if (useOriginal) {
            if (descriptor != null) {
                descriptor = descriptor.getOriginal();
            } else {
                descriptor = null;
            }
        }
        if (descriptor != null) {
            overridden = descriptor.getOverriddenDescriptors();
        }
        return overridden == null ? (Iterable) kotlin.collections.CollectionsKt.emptyList() : (Iterable) overridden;
    }

    public CallableMemberProvider() {
    }
}
