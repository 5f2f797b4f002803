/*
 * Moves a player view out of its parent into a dialog for fullscreen and back. It leaves a
 * placeholder with the same layout params at the view's old index. Each call also tags the view
 * with the requested state as a Boolean. dialog and playerView must be assigned before use.
 */
package player.fullscreen;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * Fullscreen delegate that shows a {@link JWPlayerView} in a dialog.
 */
public final class ViewFullscreenDelegate implements FullscreenDelegate
{
	public Dialog dialog;
	public View placeholder;
	public int originalIndex;
	public ViewGroup parent;
	public ViewGroup.LayoutParams layoutParams;
	public boolean inListView;
	public JWPlayerView playerView;

	@Override
	public final void setFullscreen(boolean toFullscreen)
	{
		// Tag the player view with the fullscreen state
		playerView.setTag(toFullscreen);

      final JWPlayerView playerView = this.playerView;
		if (toFullscreen)
		{
         parent = (ViewGroup) playerView.getParent();
         layoutParams = playerView.getLayoutParams();
         ViewParent parentView = playerView.getParent();
         inListView = parentView instanceof ListView;

			// A view whose direct parent is a ListView is rejected, so the steps below always run
			// with inListView false.
			if (inListView)
			{
				throw new IllegalStateException("The JWPlayerView must not be a direct " +
					"descendant of the ListView. Refer to our best practise app on how to " +
					"manage players in a ListView.");
			}
			if (!inListView)
			{
				originalIndex = parent.indexOfChild(playerView);
			}

			if (!inListView)
			{
				placeholder = new View(playerView.getContext());
				placeholder.setLayoutParams(layoutParams);
				parent.removeView(playerView);
			}
			else
			{
				parent.removeViewInLayout(playerView);
			}

			if (!inListView)
				parent.addView(placeholder, originalIndex);

			dialog.setContentView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

         dialog.show();
      }
		else if (parent != null)
		{
			// Reached only after an entry has set parent. The view is taken from the dialog's
			// content, given back its saved layout params and put back at its saved index in place
			// of the placeholder.
			ViewGroup group = (ViewGroup) playerView.getParent();
			group.removeView(playerView);
			playerView.setLayoutParams(layoutParams);

			if (placeholder != null)
				parent.removeView(placeholder);
			parent.addView(playerView, originalIndex);
			dialog.dismiss();
		}
	}
}
