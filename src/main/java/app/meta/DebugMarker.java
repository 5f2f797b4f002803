/*
 * Member-less marker annotation; lacking @Retention, runtime reflection cannot see it.
 */
package app.meta;

public @interface DebugMarker {
}
