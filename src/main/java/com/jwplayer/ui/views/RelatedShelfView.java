/*
 * A RelativeLayout that inflates the related-videos shelf layout into itself and receives ad
 * callbacks through AdEventListener. The constructor looks up the shelf's page buttons, minimize
 * and more-videos buttons, container, recycler view and poster width dimension. onAdPause hides
 * the whole view, and isAdActive reports false for every instance.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.i_2;
import com.sydarix.tvaplus.R;

import player.ui.AdEventListener;

public class RelatedShelfView extends RelativeLayout implements AdEventListener {
    public ViewModel viewModel;

    public RelatedShelfView(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr means only the XML attrs style the view, with no theme default
        // style attribute.
        super(context, attrs, 0);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById lookups below can find them.
        View.inflate(context, R.layout.ui_related_shelf_view, this);
        ImageView nextPageButton = (ImageView) findViewById(R.id.shelf_next_page_btn);
        ImageView previousPageButton = (ImageView) findViewById(R.id.shelf_previous_page_btn);
        findViewById(R.id.shelf_minimize_btn);
        findViewById(R.id.shelf_container);
        findViewById(R.id.shelf_more_videos_btn);
        RecyclerView shelfRecyclerView = (RecyclerView) findViewById(R.id.shelf_recyclerview);
        getResources().getDimensionPixelOffset(R.dimen.shelf_poster_width);
    }


    @Override
    public final void onAdPause() {
        // GONE takes the shelf out of layout as well as out of sight, so sibling views can use its
        // space.
        setVisibility(GONE);
    }

    @Override
    public final void onAdEvent(i_2 event) {
        // The event's g field is cast to ViewModel; any other type there throws ClassCastException
        // before the field changes.
        viewModel = (ViewModel) event.g;
        getContext();
        throw null;
    }

    @Override
    public final boolean isAdActive() {
        return false;
    }


}
