/*
 * Holds typed references to a page with a header image, two tab layouts, a pager, buttons, a
 * progress bar and a nested error layout. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then fetches each child with findViewById. It passes the
 * children straight to the constructor, which only stores them. The error sub-layout goes through
 * PageErrorBinding.bind, so its own required views must be present too.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binding for the home page: header, tabs, pager and a nested PageErrorBinding.
 */
public final class HomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView iconImage;

    /**
     * Nested binding made from the child under telneVexErrorLayout, so its lookups run during
     * inflate.
     */
    @NonNull
    public final PageErrorBinding errorBinding;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FollowButtonLayout followButton;

    @NonNull
    public final TabLayout primaryTabs;

    @NonNull
    public final TabLayout secondaryTabs;

    @NonNull
    public final View divider;

    @NonNull
    public final View footerDivider;

    /**
     * Stores references only; argument order must match the order inflate passes them, as several
     * parameters share a type.
     */
    public HomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
            @NonNull ConstraintLayout container, @NonNull Button button,
            @NonNull ProgressBar progressBar, @NonNull ViewPager2 pager,
            @NonNull ImageView iconImage, @NonNull PageErrorBinding errorBinding,
            @NonNull FrameLayout frame, @NonNull FollowButtonLayout followButton,
            @NonNull TabLayout primaryTabs, @NonNull TabLayout secondaryTabs,
            @NonNull View divider, @NonNull View footerDivider) {
        this.root = rootView;
        this.headerImage = headerImage;
        this.container = container;
        this.button = button;
        this.progressBar = progressBar;
        this.pager = pager;
        this.iconImage = iconImage;
        this.errorBinding = errorBinding;
        this.frame = frame;
        this.followButton = followButton;
        this.primaryTabs = primaryTabs;
        this.secondaryTabs = secondaryTabs;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    /** Inflates fragment_telne_vex, one instant story's page. */
    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which the ConstraintLayout cast and the constructor need.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_telne_vex, parent, false);
        // parent is not marked NonNull, but passing attachToParent true needs a non-null parent,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById's generic result type is inferred from each constructor parameter, so a
        // view of another class under one of these IDs fails with ClassCastException here.
        return new HomePageBinding(root, root.findViewById(R.id.telneVexHeaderImage), root.findViewById(R.id.telneVexContainer),
                root.findViewById(R.id.telneVexButton), root.findViewById(R.id.telneVexProgressBar), root.findViewById(R.id.telneVexPager),
                root.findViewById(R.id.telneVexIconImage), PageErrorBinding.bind(root.findViewById(R.id.telneVexErrorLayout)),
                root.findViewById(R.id.telneVexFrame), root.findViewById(R.id.telneVexFollowButton),
                root.findViewById(R.id.telneVexPrimaryTabs), root.findViewById(R.id.telneVexSecondaryTabs),
                root.findViewById(R.id.telneVexDivider), root.findViewById(R.id.telneVexFooterDivider));
    }
}
