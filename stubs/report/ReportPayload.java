package report;

/**
 * Stand-in for a crash report part of the bundled SDKs (not served here): only a type that the
 * report builders hand on.
 */
public class ReportPayload {
}
