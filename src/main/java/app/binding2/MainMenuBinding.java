/*
 * Concrete binding for the main-menu layout that observes no fields and binds no values. The
 * static table maps seventeen view ids to indices, and mDirtyFlags records pending work.
 * invalidateAll sets the flags and requests a rebind, hasPendingBindings reports whether they are
 * nonzero, and executeBindings only clears them. Every read and write of the flags happens under
 * the binding's own monitor, so these three methods see a consistent value across threads.
 */
package app.binding2;

import ade.tv.main.widget.QubMainMenuView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.pfu.tvessentials.widget.menu.MenuItemView;
import com.sydarix.tvaplus.R;

import mainmenu.MainViewModel;

public final class MainMenuBinding extends AbstractMainMenuBinding {

    // Maps the layout's view ids to their binding indices.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.content_overlay, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.menuItemSpecialPage, 4);
        sViewsWithIds.put(R.id.menuItemSearch, 5);
        sViewsWithIds.put(R.id.menuItemHome, 6);
        sViewsWithIds.put(R.id.menuItemLive, 7);
        sViewsWithIds.put(R.id.menuItemVod, 8);
        sViewsWithIds.put(R.id.menuItemShows, 9);
        sViewsWithIds.put(R.id.menuItemMovies, 10);
        sViewsWithIds.put(R.id.menuItemSports, 11);
        sViewsWithIds.put(R.id.menuItemLibrary, 12);
        sViewsWithIds.put(R.id.menuItemSettings, 13);
        sViewsWithIds.put(R.id.barrierEnd, 14);
        sViewsWithIds.put(R.id.marginCollapsed, 15);
        sViewsWithIds.put(R.id.marginExpanded, 16);
        sViewsWithIds.put(R.id.contentOffset, 17);
    }

    /**
     * Zero means nothing is pending; any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    public MainMenuBinding(Object bindingComponent, View root, View container, QubMainMenuView menu, MenuItemView menuItemSpecialPage, ConstraintLayout content) {
        super(bindingComponent, root, container, menu, menuItemSpecialPage, content);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, so no observable field change ever triggers a rebind here.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks every binding as dirty before requesting a rebind.
                mDirtyFlags = 0x2L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step and no view is touched, so
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        final MainViewModel vm = (MainViewModel) viewModel;
        return true;
    }
}
