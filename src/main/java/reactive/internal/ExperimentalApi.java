/*
 * Marks methods, constructors and types. CLASS retention keeps the mark in class files but not for
 * runtime reflection, and @Documented puts it into generated javadoc.
 */
package reactive.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@Documented
public @interface ExperimentalApi {}
