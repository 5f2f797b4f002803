package player.fullscreen;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jwplayer.pub.view.JWPlayerView;

import app.base.EventListener2;

/**
 * Fullscreen delegate that shows a {@link JWPlayerView} in a dialog.
 */
public final class DialogFullscreenDelegate extends EventListener2 implements FullscreenDelegate
{
	public Dialog dialog;
	public ViewGroup parentGroup;
	public int originalIndex;
	public ViewGroup.LayoutParams originalLayoutParams;
	public View placeholder;

	@Override
   public final void setFullscreen(boolean on)
	{
		View view;
      // get the view to remove it from its parent and change its layout params
		if (on)
		{
         view = (JWPlayerView) this.view;
         // Parent, index and layout params are saved so leaving fullscreen can put the view back
         // in the same slot.
         parentGroup = (ViewGroup) view.getParent();
         originalLayoutParams = view.getLayoutParams();
         originalIndex = parentGroup.indexOfChild(view);
			// The placeholder takes the view's old params and index, so siblings keep their layout
			// while the view is in the dialog.
			placeholder = new View(view.getContext());
			placeholder.setLayoutParams(originalLayoutParams);

         // Find the ViewGroup just below the topmost ViewGroup ancestor
         ViewParent tParent = ((JWPlayerView) this.view).getParent();
         ViewGroup lastParent = null;
         ViewGroup rootParent = null;

			while (tParent != null)
			{
				if (tParent instanceof ViewGroup)
				{
					// With ViewGroup ancestors P, Q and R, R being topmost, rootGroup ends as Q.
					rootParent = lastParent;
					lastParent = (ViewGroup) tParent;
				}
				tParent = tParent.getParent();
			}

         rootGroup = rootParent;
         // The view must leave its parent before the dialog can take it, since a view can have
         // only one parent.
         parentGroup.removeView(view);
         parentGroup.addView(placeholder, originalIndex);

			// Set JWPlayerView as content of dialog
			dialog.setContentView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			dialog.show();
         ((ViewGroup) rootGroup).setVisibility(View.INVISIBLE);
      }
		// Attempt to get the view to re-add it to its parent and reset its layout params
		else
		{
			// originalLayoutParams marks fullscreen as entered; it is cleared at the end, so a
			// second exit does nothing.
			if (originalLayoutParams == null)
				return;
         view = (JWPlayerView) this.view;

         ViewGroup tParent = (ViewGroup) view.getParent();
			tParent.removeView(view);
         view.setLayoutParams(originalLayoutParams);
         ((ViewGroup) rootGroup).setVisibility(View.VISIBLE);

         // The placeholder goes first so originalIndex again names the view's old position.
         parentGroup.removeView(placeholder);
         parentGroup.addView(view, originalIndex);
         dialog.dismiss();
         originalLayoutParams = null;
		}
	}

	public DialogFullscreenDelegate(JWPlayerView view)
	{
      super(view);
	}
}
