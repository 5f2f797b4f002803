/*
 * Declares access to a ReleaseGuard that tracks whether a release happened.
 */
package app.pool;

public interface GuardSource {
   ReleaseGuard getGuard();
}
