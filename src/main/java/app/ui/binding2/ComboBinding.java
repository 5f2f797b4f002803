package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Binds item_combo: the shared header and footer, the container of the six card eleven slots and
 * the slots themselves. The first and fourth slots have a tablet form; the form the layout lacks
 * is null.
 */
public final class ComboBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MultiContentHeaderBinding comboHeaderLayout;
    @NonNull
    public final SeeMoreBinding comboFooterLayout;
    @NonNull
    public final LinearLayout contentContainer;
    @Nullable
    public final CardElevenBinding comboCard1;
    public final View comboCard1Tablet;
    @NonNull
    public final CardElevenBinding comboCard2;
    @NonNull
    public final CardElevenBinding comboCard3;
    @Nullable
    public final CardElevenBinding comboCard4;
    @Nullable
    public final CardElevenBinding comboCard4Tablet;
    @NonNull
    public final CardElevenBinding comboCard5;
    @NonNull
    public final CardElevenBinding comboCard6;

    private ComboBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.comboHeaderLayout = MultiContentHeaderBinding.bind(root.findViewById(R.id.comboHeaderLayout));
        this.comboFooterLayout = SeeMoreBinding.bind(root.findViewById(R.id.comboFooterLayout));
        this.contentContainer = root.findViewById(R.id.contentContainer);
        this.comboCard1 = optional(root.findViewById(R.id.comboCard1));
        this.comboCard1Tablet = root.findViewById(R.id.comboCard1Tablet);
        this.comboCard2 = CardElevenBinding.bind(root.findViewById(R.id.comboCard2));
        this.comboCard3 = CardElevenBinding.bind(root.findViewById(R.id.comboCard3));
        this.comboCard4 = optional(root.findViewById(R.id.comboCard4));
        this.comboCard4Tablet = optional(root.findViewById(R.id.comboCard4Tablet));
        this.comboCard5 = CardElevenBinding.bind(root.findViewById(R.id.comboCard5));
        this.comboCard6 = CardElevenBinding.bind(root.findViewById(R.id.comboCard6));
    }

    @Nullable
    private static CardElevenBinding optional(@Nullable View slot) {
        return slot == null ? null : CardElevenBinding.bind(slot);
    }

    /** Throws NullPointerException when the layout lacks a required slot or one of its views. */
    @NonNull
    public static ComboBinding bind(@NonNull View rootView) {
        return new ComboBinding(rootView);
    }
}
