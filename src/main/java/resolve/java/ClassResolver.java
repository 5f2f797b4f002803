/*
 * Declares one lookup that turns a Java class into a class descriptor.
 */
package resolve.java;

public interface ClassResolver {

    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClass(kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass javaClass);

}
