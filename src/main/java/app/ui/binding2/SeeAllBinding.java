/*
 * Binds a see-all screen: an empty-state text, an action bar, a barrier, a header container, a
 * progress-bar layout and a RecyclerView, all required. The empty text is checked first on its
 * own. The rest are checked in one nested chain, in which missingId and missingActionBarId track
 * the lookup about to run. A missing view ends in a NullPointerException naming it, with the name
 * resolved through the resources of whichever view the ID was searched under.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.tvaplus.R;

import androidx.viewbinding.ViewBindings;
import binding.ViewBinding;

public final class SeeAllBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;
    public final FrameLayout headerContainer;
    public final LinearHolderBinding actionBar;
    public final RecyclerView recyclerView;
    public SeeAllBinding(ConstraintLayout rootLayout, TextView emptyText, FrameLayout headerContainer, LinearHolderBinding actionBar, RecyclerView recyclerView) {
        super();
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.headerContainer = headerContainer;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    public static SeeAllBinding bind(View view) {
        int missingId = R.id.emptyText;
        TextView emptyText = (TextView)ViewBindings.findChildViewById(view, R.id.emptyText);
        if(emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout)view;
        missingId = R.id.seeAllActionBar;
        // missingId already holds seeAllActionBar, so if the action bar itself is missing, the
        // method's last throw names it.
        View actionBarView = ViewBindings.findChildViewById(view, missingId);
        if(actionBarView != null) {
            // the action bar root must be a ConstraintLayout
            ConstraintLayout actionBarLayout = (ConstraintLayout)actionBarView;
            // The action bar's three children are searched for under actionBarView, not view, and
            // tracked in their own variable so the error can name them.
            int missingActionBarId = R.id.actionBarBackArrow;
            if(((ImageView)ViewBindings.findChildViewById(actionBarView, R.id.actionBarBackArrow)) != null) {
                missingActionBarId = R.id.actionBarBottomBorder;
                if(ViewBindings.findChildViewById(actionBarView, R.id.actionBarBottomBorder) != null) {
                    missingActionBarId = R.id.actionBarTitle;
                    if(((TextView)ViewBindings.findChildViewById(actionBarView, R.id.actionBarTitle)) != null) {
                        missingId = R.id.seeAllBarrier;
                        // The barrier is only checked for presence; no field keeps it.
                        if(((Barrier)ViewBindings.findChildViewById(view, missingId)) != null) {
                            missingId = R.id.seeAllHeaderContainer;
                            FrameLayout headerContainer = (FrameLayout)ViewBindings.findChildViewById(view, missingId);
                            if(headerContainer != null) {
                                missingId = R.id.seeAllProgressBarLayout;
                                View progressBarView = ViewBindings.findChildViewById(view, missingId);
                                if(progressBarView != null) {
                                    // The progress-bar layout is wrapped in a LinearHolderBinding
                                    // and passed as the constructor's actionBar argument; the
                                    // action bar found above is checked but not stored.
                                    LinearHolderBinding progressBarLayout = new LinearHolderBinding(((LinearLayout)progressBarView));
                                    missingId = R.id.seeAllRecyclerView;
                                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
                                    if(recyclerView != null) {
                                        return new SeeAllBinding(rootLayout, emptyText, headerContainer, progressBarLayout, recyclerView);
                                    }
                                }
                            }
                        }
                        // Reached when the barrier, header container, progress-bar layout or
                        // RecyclerView is missing; missingId then holds that ID.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
            }
            // Reached when one of the action bar's children is missing; the name comes from
            // actionBarView's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(actionBarView.getResources().getResourceName(missingActionBarId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
