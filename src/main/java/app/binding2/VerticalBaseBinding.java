/*
 * Abstract holder for a vertical list screen's views and the LibraryVm it shows. The views are a
 * vertical recycler, an icon, a progress bar and three text views. The view fields are final and
 * set once in the constructor. model is a plain public field that this class leaves null for
 * others to assign.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

import library.LibraryVm;

public abstract class VerticalBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;
    public LibraryVm model;
    public final TvVerticalRv recyclerView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;

    public VerticalBaseBinding(Object bindingComponent, View root, TvVerticalRv rv, AppCompatImageView icon, ProgressBar bar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText) {
        super(6, root, bindingComponent);
        this.recyclerView = rv;
        this.icon = icon;
        this.progressBar = bar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
