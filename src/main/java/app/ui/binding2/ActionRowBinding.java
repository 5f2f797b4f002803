package app.ui.binding2;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding for the included download-state layout, reached through its own fields.
     */
    @NonNull
    public final DownloadStateBinding downloadState;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final TextView primaryInfo;

    @NonNull
    public final TextView secondaryInfo;

    /**
     * title, primaryInfo and secondaryInfo are all TextViews, so passing them out of order still
     * compiles.
     */
    public ActionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull DownloadStateBinding downloadState, @NonNull TextView title,
            @NonNull ImageButton moreButton, @NonNull TextView primaryInfo,
            @NonNull TextView secondaryInfo) {
        this.root = rootView;
        this.downloadState = downloadState;
        this.title = title;
        this.moreButton = moreButton;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }
}
