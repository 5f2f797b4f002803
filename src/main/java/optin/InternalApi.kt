/*
 * An opt-in marker that can only be applied to annotation classes; it is kept in binaries and
 * documented.
 */
package optin

import dw.g0_2
import kotlin.RequiresOptIn

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@g0_2
@RequiresOptIn
annotation class InternalApi
