/*
 * Binds fragment_video_details by fetching eleven required views in a fixed order and splitting
 * them among a header sub-binding, the content layout, a HomeFeedBinding footer, a next-episode
 * panel held in a CounterBinding, the scroll view and the player frame. The root must be a
 * LinearLayout; it is cast but not stored. Any missing ID ends binding with a NullPointerException
 * that names it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {
    public final PageErrorBinding header;
    public final ConstraintLayout contentLayout;
    public final HomeFeedBinding footer;
    public final CounterBinding panel;
    public final ScrollView scrollView;
    public final FrameLayout frame;
    public ScrollPanelBinding(LinearLayout root, PageErrorBinding header, ConstraintLayout contentLayout, HomeFeedBinding footer, CounterBinding panel, ScrollView scrollView, FrameLayout frame) {
        super();
        this.header = header;
        this.contentLayout = contentLayout;
        this.footer = footer;
        this.panel = panel;
        this.scrollView = scrollView;
        this.frame = frame;
    }

    /**
     * Binds fragment_video_details: the header's controls (menu, cast and close buttons), the
     * content with its next-episode panel and multi-content footer, and the player's frame. Throws
     * a NullPointerException naming the first missing view.
     */
    public static ScrollPanelBinding bind(View rootView) {
        // Positions matter: index 0 is the header root, 1 to 3 are its cast, close and menu
        // buttons, 4 is the content layout, 5 the multi-content root, 6 to 8 the next-episode
        // root, label and button, 9 the scroll view and 10 the frame.
        int[] ids = {
            R.id.videoDetailsHeader, R.id.videoDetailsCastButton, R.id.videoDetailsCloseButton,
            R.id.videoDetailsMenuButton, R.id.videoDetailsContentLayout, R.id.multiContent,
            R.id.videoDetailsNextEpisode, R.id.videoDetailsNextEpisodeLabel, R.id.videoDetailsNextEpisodeButton,
            R.id.videoDetailsScrollView, R.id.videoFragmentContainer
        };
        View[] views = new View[ids.length];
        // Lookups run in array order and stop at the first null, so if both the cast and close
        // buttons are absent the message names videoDetailsCastButton.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The header's root stands for its generic view too; its image buttons are close, then menu.
        PageErrorBinding header = new PageErrorBinding((ConstraintLayout) views[0], views[0],
                (ColorableMediaRouteButton) views[1], (ImageButton) views[2], (ImageButton) views[3]);
        // The next-episode button is typed as an ImageView to fill the panel's icon slot, and
        // count is fixed at 0.
        CounterBinding panel = new CounterBinding((ConstraintLayout) views[6], (TextView) views[7], (ImageView) views[8], 0);
        return new ScrollPanelBinding((LinearLayout) rootView, header, (ConstraintLayout) views[4],
                HomeFeedBinding.bind(views[5]), panel, (ScrollView) views[9], (FrameLayout) views[10]);
    }
}
