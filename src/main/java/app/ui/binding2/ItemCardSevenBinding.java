/*
 * Inflates the card seven layout and keeps its five child views, each looked up once in the
 * constructor with findViewById. No lookup is checked, so a child the layout lacks leaves its
 * field null. Callers see that gap only when they use the field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * View binding of item_card_seven, the horizontal card seven: its image, stroke image, title,
 * more-menu button and chevron.
 */
public final class ItemCardSevenBinding implements ViewBinding {
    public final View root;
    public final ImageView cardSevenHorizontalStrokeImageView;
    public final ImageView cardSevenHorizontalImageView;
    public final TextView cardSevenHorizontalTextView;
    public final ImageButton cardSevenHorizontalMoreMenuImageButton;
    public final ImageView cardSevenChevronImageView;

    private ItemCardSevenBinding(View root) {
        this.root = root;
        this.cardSevenHorizontalStrokeImageView = root.findViewById(R.id.cardSevenHorizontalStrokeImageView);
        this.cardSevenHorizontalImageView = root.findViewById(R.id.cardSevenHorizontalImageView);
        this.cardSevenHorizontalTextView = root.findViewById(R.id.cardSevenHorizontalTextView);
        this.cardSevenHorizontalMoreMenuImageButton = root.findViewById(R.id.cardSevenHorizontalMoreMenuImageButton);
        this.cardSevenChevronImageView = root.findViewById(R.id.cardSevenChevronImageView);
    }

    public static ItemCardSevenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to inflate. When it is true, inflate returns the
        // parent rather than the card, so root holds the parent and the lookups search the
        // parent's whole tree.
        return new ItemCardSevenBinding(inflater.inflate(R.layout.item_card_seven, parent, attachToParent));
    }
}
