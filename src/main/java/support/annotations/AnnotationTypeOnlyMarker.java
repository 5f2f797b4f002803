/*
 * Meta-annotation marker for annotation types only, listed in generated docs and kept at
 * class-file level, not readable by reflection.
 */
package support.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AnnotationTypeOnlyMarker {

}
