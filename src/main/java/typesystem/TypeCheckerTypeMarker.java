/*
 * Memberless marker extending KotlinTypeMarker. Several TypeSystemContext methods accept or return
 * it.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface TypeCheckerTypeMarker extends KotlinTypeMarker {
}
