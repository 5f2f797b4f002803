/*
 * Source-only marker dropped by the compiler, itself limited by RestrictTo to the library group
 * prefix scope.
 */
package support.restrict;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@Retention(RetentionPolicy.SOURCE)
public @interface InternalUseOnly {

}
