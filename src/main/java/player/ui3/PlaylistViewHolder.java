package player.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    /**
     * The view type alone decides how the row is bound, so this holder keeps only the row view.
     */
    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
