/*
 * Implements the lifecycle callbacks and type parameter resolution with no effect: the callbacks
 * are empty, and resolution returns null after a non-null argument check. DEFAULT and ALTERNATE
 * are separate instances that behave the same, and the package provider uses ALTERNATE.
 */
package resolve.java;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

public final class NoOpHandler implements LifecycleCallbacks, AnnotationResolver {

    public static final NoOpHandler DEFAULT = new NoOpHandler();
    public static final NoOpHandler ALTERNATE = new NoOpHandler();

    @Override
    public TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter typeParameter) {
        // A null argument throws from this check, naming "javaTypeParameter".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeParameter, "javaTypeParameter");
        return null;
    }

    @Override
    public void onRelease() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
