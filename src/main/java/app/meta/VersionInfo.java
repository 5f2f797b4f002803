package app.meta;

/** Marks the version markers; it carries no behaviour. */
public @interface VersionInfo {
}
