/*
 * Moves a player view out of its place inside a RecyclerView into a dialog for fullscreen, and
 * back again. Entering records the parent, the layout params and whether the parent is the
 * RecyclerView itself. It saves the nearest RecyclerView ancestor's layout manager state and
 * leaves a placeholder unless the parent is the RecyclerView. It also hides the ancestor just
 * below the topmost ViewGroup. Leaving reverses these steps and schedules a follow-up runnable;
 * dialog and handler must be assigned before use.
 */
package player.fullscreen;

import android.app.Dialog;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.view.JWPlayerView;

import app.base.EventListener2;

import app.runnables.DelayedRunnable;

/**
 * Fullscreen delegate that shows a {@link JWPlayerView} placed in a {@link RecyclerView} in a dialog.
 */
public final class RecyclerFullscreenDelegate extends EventListener2 implements FullscreenDelegate
{
   public ViewGroup parentGroup;
   public ViewGroup.LayoutParams originalLayoutParams;
   public int originalIndex;
   /**
    * True when the view's direct parent is the RecyclerView; then no index or placeholder is used,
    * and the view is re-added at the end of the parent.
    */
   public boolean inRecyclerView;
   public RecyclerView recyclerView;
   public Parcelable layoutState;
   public Handler handler;

   public Dialog dialog;
   public View placeholder;

	public RecyclerFullscreenDelegate(JWPlayerView view)
	{
      super(view);
	}

   @Override
	public final void setFullscreen(boolean on)
	{
		View view;
		if (on)
		{
         view = (JWPlayerView) this.view;
         parentGroup = (ViewGroup) view.getParent();
         originalLayoutParams = view.getLayoutParams();
         ViewParent parentView = view.getParent();
         inRecyclerView = parentView instanceof RecyclerView;

         if (!inRecyclerView) {
            originalIndex = parentGroup.indexOfChild(view);
         }
         parentView = view.getParent();
         // Walks up from the view to the first RecyclerView ancestor, whose layout manager state
         // is saved before the view is removed.
         while (parentView != null)
         {
            if (parentView instanceof RecyclerView)
            {
               recyclerView = (RecyclerView) parentView;
               break;
            }
            else
            {
               parentView = parentView.getParent();
            }
         }
         RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
         layoutState = lm.onSaveInstanceState();

         if (!inRecyclerView) {
				placeholder = new View(view.getContext());
				placeholder.setLayoutParams(originalLayoutParams);
			}

         // Find the ViewGroup just below the topmost ViewGroup ancestor
         ViewGroup lastParent = null;
			ViewGroup rootParent = null;

         parentView = ((JWPlayerView) this.view).getParent();
         // Example: for ancestors A, B and C, with C the topmost ViewGroup, rootParent ends as B,
         // the child of C; parents that are not ViewGroups are skipped.
         while (parentView != null)
			{
				if (parentView instanceof ViewGroup)
				{
					rootParent = lastParent;
					lastParent = (ViewGroup) parentView;
				}
               parentView = parentView.getParent();
			}

         rootGroup = rootParent;
         parentGroup.removeView(view);

         if (!inRecyclerView) {
            parentGroup.addView(placeholder, originalIndex);
			}
         dialog.setContentView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			dialog.show();
         ((ViewGroup) rootGroup).setVisibility(View.INVISIBLE);
      }
		else if (parentGroup != null)
		{
			// Reached only after an entry has set parentGroup; the view is detached from the
			// dialog's content before being returned.
			View view1 = (JWPlayerView) this.view;
			ViewGroup viewGroup1 = (ViewGroup) view1.getParent();
			viewGroup1.removeView(view1);
			view1.setLayoutParams(originalLayoutParams);

         if (placeholder != null) {
				parentGroup.removeView(placeholder);
			}
         if (inRecyclerView) {
				parentGroup.addView(view1);
			} else {
				parentGroup.addView(view1, originalIndex);
			}

         // After 50 ms, a DelayedRunnable built with this delegate and code 20 runs on handler.
         handler.postDelayed(new DelayedRunnable(this, 20), 50);
         ((ViewGroup) rootGroup).setVisibility(View.VISIBLE);
         dialog.dismiss();
		}
	}
}
