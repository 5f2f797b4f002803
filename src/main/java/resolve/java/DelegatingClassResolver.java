/*
 * Resolves classes by forwarding to a JavaDescriptorResolver, which is held in a public field that
 * must be assigned before the first call.
 */
package resolve.java;

public final class DelegatingClassResolver implements ClassResolver {

    public kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver resolver;

    @Override
    public kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClass(kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass javaClass) {
        kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver resolver = this.resolver;

        if (resolver == null) {
            // An unset field raises the uninitialized-property exception naming "resolver". The
            // following throw null is never reached and only ends the branch.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resolver");
            throw null;
        }

        return resolver.resolveClass(javaClass);
    }
}
