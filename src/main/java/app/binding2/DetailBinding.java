package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.exclusivecontent.ExclusiveContentDialogVm;

/**
 * Seven views of one layout plus an ExclusiveContentDialogVm in state, which the constructor
 * leaves null.
 */
public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView titleView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView durationView;

    public final AppCompatTextView ratingView;

    public final AppCompatTextView genreView;

    public final AppCompatTextView yearView;

    public ExclusiveContentDialogVm state;

    /**
     * Six of the seven views are AppCompatTextView, so swapping their arguments compiles and binds
     * the wrong view.
     */
    public DetailBinding(
            final Object bindingComponent,
            final View root,
            final AppCompatTextView titleView,
            final AppCompatImageView imageView,
            final AppCompatTextView subtitleView,
            final AppCompatTextView durationView,
            final AppCompatTextView ratingView,
            final AppCompatTextView genreView,
            final AppCompatTextView yearView
    ) {
        super(7, root, bindingComponent);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.ratingView = ratingView;
        this.genreView = genreView;
        this.yearView = yearView;
    }

}
