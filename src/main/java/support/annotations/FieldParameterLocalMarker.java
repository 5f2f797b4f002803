/*
 * Runtime-visible marker for fields, parameters and local variables, itself tagged with
 * AnnotationTypeMarker; reflection can read it on fields and parameters only.
 */
package support.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@AnnotationTypeMarker
public @interface FieldParameterLocalMarker {

}
