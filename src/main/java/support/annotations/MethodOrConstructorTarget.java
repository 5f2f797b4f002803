/*
 * Marker for methods and constructors, kept in class files by default but not at run time.
 */
package support.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodOrConstructorTarget {

}
