/*
 * Receives each visibility flag sent by VisibilityController.notifyVisibility.
 */
package app.player3;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
