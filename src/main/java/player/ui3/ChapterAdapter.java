/*
 * Binds chapter entries to recycler rows that show a title, a formatted start time and, when one
 * exists, a thumbnail. Each row stores its chapter as its view tag, beside a click listener
 * created with kind 6. Thumbnails come from the presenter's fullscreenFlag lookup, keyed by the
 * chapter start. Times are formatted through the shared builder and formatter fields, so both must
 * be set before binding.
 */
package player.ui3;

import android.graphics.Bitmap;
import android.support.v4.media.session.k0_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Util;
import com.sydarix.tvaplus.R;

import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import clicklisteners.SwitchClickListener;

import player.ui2.FullscreenPresenter;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public List chapters;

    public StringBuilder formatBuilder;

    public Formatter formatter;

    public FullscreenPresenter imageLoader;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before chapters are
        // assigned.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
        media.Chapter chapterItem = (media.Chapter) chapters.get(position);
        View itemView = viewHolder.itemView;
        itemView.setTag(chapterItem);
        itemView.setOnClickListener(new SwitchClickListener(this, 6));
        Bitmap chapterThumb = imageLoader.fullscreenFlag.getThumbnail(chapterItem.start);
        ImageView view = viewHolder.thumbView;
        // Rows are recycled, so visibility is set in both branches; a row without a thumbnail
        // hides the image so the layout closes the gap.
        if (chapterThumb != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageBitmap(chapterThumb);
        } else {
            view.setVisibility(View.GONE);
        }
        TextView titleTextView = viewHolder.titleView;
        titleTextView.setText(chapterItem.title);
        // Chapter starts are in seconds; for example, a start of 95 becomes 95000 ms before
        // formatting.
        long positionMs = TimeUnit.SECONDS.toMillis(chapterItem.start);
        String text = Util.getStringForTime(formatBuilder, formatter, positionMs);
        TextView timeTextView = viewHolder.timeView;
        timeTextView.setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = k0_2.f(parent, R.layout.components_chapters_item, parent, false);
        ChapterViewHolder viewHolder = new ChapterViewHolder(view);
        // The three child views are found once here and kept in the holder for every later bind.
        viewHolder.titleView = (TextView) view.findViewById(R.id.chapter_title);
        viewHolder.timeView = (TextView) view.findViewById(R.id.chapter_timestamp);
        viewHolder.thumbView = (ImageView) view.findViewById(R.id.chapter_img);

        return viewHolder;
    }
}
