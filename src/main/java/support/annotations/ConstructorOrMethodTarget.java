/*
 * Marker for constructors and methods, with default retention, so it is kept in class files only.
 */
package support.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface ConstructorOrMethodTarget {

}
