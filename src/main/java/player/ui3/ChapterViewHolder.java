/*
 * Holds a chapter row with its title, timestamp and thumbnail views, which the adapter fills in
 * once when the row is created.
 */
package player.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public TextView timeView;

    public ImageView thumbView;

    public ChapterViewHolder(View itemView) {
        super(itemView);
    }
}
