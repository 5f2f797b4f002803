/*
 * Applies three kinds of lifecycle Observer updates to a chapters view: the chapter list goes into
 * its adapter, a shown flag into its visibility, and a flag that narrows its width inside the
 * parent ConstraintLayout. The kind passed at construction picks the branch, so one instance
 * serves one binding.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ChaptersView;

import java.util.ArrayList;
import java.util.List;

import player.ui3.ChapterAdapter;
import androidx.constraintlayout.widget.ConstraintSet;

public final class ChaptersObserver implements Observer {
    // Selects which binding of the owner view this observer performs.
    public final int kind;
    public final ChaptersView owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ChaptersView chaptersView = this.owner;
        switch (i) {
            case 0:
                List list = (List) obj;
                ChapterAdapter chapterAdapter = chaptersView.f;
                // A null list becomes an empty one, so the adapter never holds null and simply
                // shows no chapters.
                if (list == null) {
                    list = new ArrayList();
                }
                chapterAdapter.chapters = list;
                chapterAdapter.notifyDataSetChanged();
                return;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // True shows the view (VISIBLE, 0); false removes it from layout (GONE, 8).
                chaptersView.setVisibility(booleanValue ? 0 : 8);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ConstraintLayout constraintLayout = (ConstraintLayout) chaptersView.getParent();
                // The width change needs the parent's constraints; a detached view has no parent
                // and nothing is changed.
                if (constraintLayout != null) {
                    ConstraintSet constraintSnapshot = new ConstraintSet();
                    // Cloning copies the parent's current constraints so that only this view's
                    // width percent changes when the set is applied back; true gives 70% of the
                    // parent's width, false or null the full width.
                    constraintSnapshot.clone(constraintLayout);
                    if (bool == null || !bool.booleanValue()) {
                        constraintSnapshot.getConstraint(chaptersView.getId()).layout.widthPercent = 1.0f;
                    } else {
                        constraintSnapshot.getConstraint(chaptersView.getId()).layout.widthPercent = 0.7f;
                    }
                    constraintSnapshot.applyTo(constraintLayout);
                    return;
                }
                return;
        }
    }

    public ChaptersObserver(ChaptersView chaptersView, int i) {
        this.kind = i;
        this.owner = chaptersView;
    }
}
