/*
 * Refresh callback that CastSessionListener invokes when a session starts or resumes.
 */
package player.ui2;

public interface Refreshable {
   void refresh2();
}
