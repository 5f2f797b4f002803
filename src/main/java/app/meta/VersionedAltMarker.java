/*
 * Member-less marker annotation that is itself annotated with VersionInfo.
 */
package app.meta;

@VersionInfo
public @interface VersionedAltMarker {
}
