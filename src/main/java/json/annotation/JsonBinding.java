/*
 * Annotation for types and fields, kept at runtime so reflection can read it; value is required
 * and nullSafe defaults to true.
 */
package json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonBinding {
    boolean nullSafe() default true;
    Class<?> value();
}
