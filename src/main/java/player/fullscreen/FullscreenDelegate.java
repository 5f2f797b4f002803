/*
 * Implemented by delegates that move a player view into or out of fullscreen.
 */
package player.fullscreen;

public interface FullscreenDelegate
{
   void setFullscreen(boolean isFullscreen);
}
