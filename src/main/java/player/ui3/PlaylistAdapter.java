/*
 * Fills a recycler list with playlist entries in three row kinds: a poster tile per item (type 0),
 * a trailing "more videos" row (type 1) and a next-up card (type 2). setItems replaces the list,
 * resets the current index, resets the poster image and rebinds everything. While a footer is
 * shown, binding the row at nextIndex loads that item's image into the large poster view. When
 * header and footer are both shown, data indexes are shifted by one, so the first item is never
 * bound. Row clicks go through ItemClickListener to the shared presenter.
 */
package player.ui3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.ui.views.PlaylistPosterView;
import com.sydarix.tvaplus.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ConstraintContainerView;
import app.ui.binding.NextUpCardView;

import app.videoparent.ViewObserver;

import playlist.PlaylistItem;

import clicklisteners.SwitchClickListener;

import image.ImageLoader;

import app.runnables.DelayedRunnable;

import player.ui2.NextUpPresenter2;

public final class PlaylistAdapter extends RecyclerView.Adapter {

    public final LifecycleOwner lifecycleOwner;
    public final NextUpPresenter2 viewModel;
    public final Runnable onLoadMore;
    public final ImageLoader imageLoader;
    public final ImageView posterImage;

    /**
     * Index of the current item; setItems sets it to -1 when a footer is shown and to 0 otherwise.
     */
    public int currentIndex;

    public boolean hasHeader;
    public boolean hasFooter;
    public boolean initialized = false;
    public boolean hasMore = false;

    /**
     * Replaced as a whole by setItems, which turns a null argument into an empty list.
     */
    public List items = new ArrayList();

    public PlaylistAdapter(NextUpPresenter2 viewModel, ImageLoader imagePlaceholderBlurTransformation, LifecycleOwner lifecycleOwner, DelayedRunnable runnable, ImageView imageView) {
        this.imageLoader = imagePlaceholderBlurTransformation;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.onLoadMore = runnable;
        this.posterImage = imageView;
    }

    @Override
    public final int getItemCount() {
        // Lists of zero or one item show no rows. Otherwise one row is added for "more" and one is
        // removed when header and footer are both shown. For example, 5 items with hasMore, header
        // and footer give 6 - 1 = 5 rows.
        int itemCount = 0;
        List items = this.items;
        if (items != null) {
            if (items.size() > 1) {
                itemCount = hasMore ? this.items.size() + 1 : this.items.size();
                itemCount = hasFooter && hasHeader ? itemCount - 1 : itemCount;
            } else {
                itemCount = 0;
            }
        }

        return itemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // The next-up card is used only for the row at nextIndex, with a footer shown and neither
        // hasMore nor a header.
        if (hasFooter && position == nextIndex()) {
            if (!hasMore && !hasHeader) {
                return 2;
            }
        }

        // The row just past the items becomes the "more" row only when hasMore is set and no
        // footer is shown; every other row is a poster.
        return position == items.size() && hasMore ? !hasFooter ? 1 : 0 : 0;
    }

    /**
     * Wraps around, so with 4 items and currentIndex 3 this gives 0, and the -1 set by setItems
     * also gives 0.
     */
    public final int nextIndex() {
        return items.size() - 1 == currentIndex ? 0 : currentIndex + 1;
    }

    public final void setItems(List items, boolean hasFooter) {
        PlaylistAdapter adapter = this;
        boolean showFooter = hasFooter;
        if (items == null) {
            items = new ArrayList();
        }

        adapter.items = items;
        adapter.hasFooter = showFooter;
        // With a footer the index starts at -1, so nextIndex points at item 0 and that row drives
        // the poster.
        adapter.currentIndex = 0;
        if (adapter.hasFooter) {
            --adapter.currentIndex;
        }

        ImageLoader loader = adapter.imageLoader;
        // Resets the large poster before rebinding; binding the row at nextIndex sets it again
        // when a footer is shown.
        loader.load(adapter.posterImage, null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index;
        int viewType = getItemViewType(position);
        boolean hasHeader = this.hasHeader;
        // Rows map to items shifted by one when header and footer are both shown; for example, row
        // 0 binds item 1.
        index = (this.hasFooter && hasHeader) ? 1 : 0;

        PlaylistItem item;
        index = index == 0 ? position : position + 1;

        // The "more" row has no item, so item stays null for type 1.
        if (viewType != 1) {
            item = (PlaylistItem) items.get(index);
        } else {
            item = null;
        }

        // With a header, the poster image comes from items[position] rather than from the shifted
        // item.
        if (position == nextIndex() && hasFooter) {
            String imageUrl;

            if (this.hasHeader) {
                imageUrl = ((PlaylistItem) items.get(position)).image;
            } else {
                imageUrl = item.image;
            }

            imageLoader.load(posterImage, imageUrl);
        }

        final NextUpPresenter2 viewModel = this.viewModel;
        boolean justWatched;

        switch (viewType) {
            case 0:
                final PlaylistPosterView posterView = (PlaylistPosterView) holder.itemView;

                String title = item.title;
                String titleText = "";
                if (title != null) {
                    titleText = title;
                }

                posterView.c.setText(titleText);
                posterView.setPlayIconVisibility(false);
                ImageLoader imageLoader = this.imageLoader;
                imageLoader.load(posterView.a, item.image);
                Integer durationSeconds = item.duration;
                // The item's duration, in seconds (0 when unknown).
                Integer duration = durationSeconds;
                // The just-watched marker shows only when no footer is shown and the presenter's
                // current index equals this row's position.
                justWatched = true;
                if (duration != null) {
                    index = duration;
                } else {
                    index = 0;
                }

                posterView.setDuration(index);
                // Kind 1 applies the header shift on click, matching the index used for binding.
                posterView.setOnClickListener(new ItemClickListener(this, position, 1));
                if (hasFooter || viewModel.currentIndex.getValue().intValue() != position) {
                    justWatched = false;
                }

                posterView.setJustWatchedVisibility(justWatched);
                return;
            case 1:
                final ConstraintContainerView moreVideosView = (ConstraintContainerView) holder.itemView;
                moreVideosView.setOnClickListener(new SwitchClickListener(this, 7));
                return;
            case 2:
                final NextUpCardView nextUpView = (NextUpCardView) holder.itemView;
                nextUpView.setTitle(item.title);
                MutableLiveData showingFlag = viewModel.showingFlag;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                // Observers tied to this owner are removed first, so a rebound card does not gain
                // another observer on each bind.
                showingFlag.removeObservers(lifecycleOwner);
                showingFlag.observe(lifecycleOwner, new SwitchObserver(0, this, nextUpView));
                viewModel.messageText.removeObservers(lifecycleOwner);
                viewModel.messageText.observe(lifecycleOwner, new ViewObserver(nextUpView, 3));
                nextUpView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            default:
                return;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaylistViewHolder holder;

        if (viewType != 0) {
            if (viewType != 2) {
                Context context = parent.getContext();
                ConstraintContainerView container = new ConstraintContainerView(context, null, 0);
                View.inflate(context, R.layout.components_playlist_more_videos_view, container);
                holder = new PlaylistViewHolder(container);
            } else {
                NextUpCardView nextUpCardView = new NextUpCardView(parent.getContext(), null);
                holder = new PlaylistViewHolder(nextUpCardView);
            }
        } else {
            PlaylistPosterView posterView = new PlaylistPosterView(parent.getContext(), null);
            holder = new PlaylistViewHolder(posterView);
        }

        // Becomes true once any row view has been created and stays true.
        initialized = true;

        return holder;
    }
}
