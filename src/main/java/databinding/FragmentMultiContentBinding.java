/*
 * Binds the multi-content fragment's views by looking each one up among the direct children of its
 * parent. For that reason the plain list is the root's own child, never the one nested inside the
 * swipe-refresh view. bind builds the error and header wrappers from their containers and then
 * searches those containers' own children, and it builds the loading wrapper from its container. A
 * missing view stops the whole binding with an exception naming the absent id.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydarix.qub.toolbox.feed.FollowButtonLayout;
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binding of fragment_multi_content: the header, the swipe-refresh list, the plain list beside it, the loading
 * and error layouts and the retry button. The plain list is the root's own child, not the list
 * inside the swipe-refresh view, which has the same id.
 */
public final class FragmentMultiContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final ErrorLayout errorLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final HeaderLayout headerLayout;

    public FragmentMultiContentBinding(@NonNull ConstraintLayout contentRoot,
            @NonNull SwipeRefreshView swipeRefreshView, @NonNull RecyclerView recyclerView,
            @NonNull LoadingLayout loadingLayout, @NonNull ErrorLayout errorLayout,
            @NonNull Button retryButton, @NonNull HeaderLayout headerLayout) {
        this.contentRoot = contentRoot;
        this.swipeRefreshView = swipeRefreshView;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.headerLayout = headerLayout;
    }

    @NonNull
    public static FragmentMultiContentBinding bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        ConstraintLayout error = required(root, R.id.errorLayout);
        LinearLayout header = required(root, R.id.headerLayout);
        return new FragmentMultiContentBinding(root, required(root, R.id.swipeRefreshView),
                required(root, R.id.recyclerView),
                new LoadingLayout(required(root, R.id.loadingLayout)),
                new ErrorLayout(error, required(error, R.id.primaryButton)),
                required(root, R.id.retryButton),
                new HeaderLayout(header, required(header, R.id.headerImageView),
                        required(header, R.id.headerTitleTextView), required(header, R.id.headerFollowButton)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return (T) parent.getChildAt(i);
            }
        }
        // Reached when no direct child has the id; the message carries the full resource name, for
        // example of retryButton when that button sits inside another container instead of the
        // root.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    /** The loading layout: its container, shown while a load runs. */
    public static final class LoadingLayout implements ViewBinding {
        @NonNull
        public final LinearLayout loadingContainer;

        public LoadingLayout(@NonNull LinearLayout loadingContainer) {
            this.loadingContainer = loadingContainer;
        }
    }

    /** The header of the feed and page screens: its image, its title and the follow button. */
    public static final class HeaderLayout implements ViewBinding {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final ImageView image;
        @NonNull
        public final TextView title;
        @NonNull
        public final FollowButtonLayout followButton;

        public HeaderLayout(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView title,
                @NonNull FollowButtonLayout followButton) {
            this.root = root;
            this.image = image;
            this.title = title;
            this.followButton = followButton;
        }
    }

    /** The error layout: its container and the button that reloads. */
    public static final class ErrorLayout implements ViewBinding {
        @NonNull
        public final ConstraintLayout errorContainer;
        @NonNull
        public final Button primaryButton;

        public ErrorLayout(@NonNull ConstraintLayout errorContainer, @NonNull Button primaryButton) {
            this.errorContainer = errorContainer;
            this.primaryButton = primaryButton;
        }
    }
}
