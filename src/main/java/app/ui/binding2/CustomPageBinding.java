/*
 * Holds typed references to the views of a real-estate card, all found once under a FrameLayout
 * root. bind is the only way to build one. It looks up each child by id through required, which
 * stops at the first missing view, and then passes all nine references, the root included, to the
 * private constructor. Both the content container and the Lottie animation container are kept as
 * fields. This class sets no visibility on either of them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binding of item_custom_page_real_estate: the real-estate card's content (icon, title, action
 * button, transaction list, progress bar) and the shimmer shown in its place while it loads.
 */
public final class CustomPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ConstraintLayout customPageContentContainer;
    @NonNull
    public final ImageView customPageIconImageView;
    @NonNull
    public final TextView customPageTitleTextView;
    @NonNull
    public final Button customPageActionButton;
    @NonNull
    public final RecyclerView customPageRecyclerView;
    @NonNull
    public final ProgressBar customPageProgressBar;
    @NonNull
    public final FrameLayout customPageLottieAnimationContainer;
    @NonNull
    public final LottieAnimationView customPageLottieAnimationView;

    /**
     * Private, so an instance exists only after bind has checked every child view.
     */
    private CustomPageBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout customPageContentContainer,
            @NonNull ImageView customPageIconImageView, @NonNull TextView customPageTitleTextView,
            @NonNull Button customPageActionButton, @NonNull RecyclerView customPageRecyclerView,
            @NonNull ProgressBar customPageProgressBar, @NonNull FrameLayout customPageLottieAnimationContainer,
            @NonNull LottieAnimationView customPageLottieAnimationView) {
        this.root = root;
        this.customPageContentContainer = customPageContentContainer;
        this.customPageIconImageView = customPageIconImageView;
        this.customPageTitleTextView = customPageTitleTextView;
        this.customPageActionButton = customPageActionButton;
        this.customPageRecyclerView = customPageRecyclerView;
        this.customPageProgressBar = customPageProgressBar;
        this.customPageLottieAnimationContainer = customPageLottieAnimationContainer;
        this.customPageLottieAnimationView = customPageLottieAnimationView;
    }

    @NonNull
    public static CustomPageBinding bind(@NonNull View rootView) {
        // The root is cast first, before any child lookup. A layout whose root is not a
        // FrameLayout therefore fails with ClassCastException before a missing child could be
        // reported.
        return new CustomPageBinding((FrameLayout) rootView,
                required(rootView, R.id.customPageContentContainer),
                required(rootView, R.id.customPageIconImageView),
                required(rootView, R.id.customPageTitleTextView),
                required(rootView, R.id.customPageActionButton),
                required(rootView, R.id.customPageRecyclerView),
                required(rootView, R.id.customPageProgressBar),
                required(rootView, R.id.customPageLottieAnimationContainer),
                required(rootView, R.id.customPageLottieAnimationView));
    }

    /**
     * T is inferred from the constructor parameter at each call site, so the cast happens there. A
     * view with the right id but the wrong class fails with ClassCastException in bind, not here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Reports the id by its full resource name, not by its integer value. For example, a
            // missing title text view is named as its resource entry.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
