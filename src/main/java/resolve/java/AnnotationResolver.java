/*
 * Declares one lookup from a Java type parameter to a type parameter descriptor. NoOpHandler
 * answers it with null.
 */
package resolve.java;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

public interface AnnotationResolver {

    TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter typeParameter);

}
