/*
 * Holds final references to a search screen's views: the result list, the title, subtitle and hint
 * texts, the search button, the on-screen keyboard, the progress bar and the query view, plus a
 * SearchVm slot. It binds no value itself and only stores these views.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import app.search.SearchVm;
import com.sydarix.pfu.tvessentials.widget.rv.TvVerticalRv;

public abstract class SearchBindingBase extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView hintView;
    public final com.sydarix.pfu.tvessentials.widget.KeyboardView keyboardView;
    public final ProgressBar progressBar;
    public final TvVerticalRv recyclerView;
    public final androidx.appcompat.widget.AppCompatButton searchButton;
    public final com.sydarix.pfu.tvessentials.widget.SearchQueryView searchQueryView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Null after construction; nothing in this class assigns it.
     */
    public SearchVm mViewModel;

    public SearchBindingBase(Object _bindingComponent, View _root
        , TvVerticalRv recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatButton searchButton
        , androidx.appcompat.widget.AppCompatTextView hintView
        , com.sydarix.pfu.tvessentials.widget.KeyboardView keyboardView
        , ProgressBar progressBar
        , com.sydarix.pfu.tvessentials.widget.SearchQueryView searchQueryView
    ) {
        // Three local observed field slots are reserved for a subclass to register.
        super(3, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.searchButton = searchButton;
        this.hintView = hintView;
        this.keyboardView = keyboardView;
        this.progressBar = progressBar;
        this.searchQueryView = searchQueryView;
    }

}
