/*
 * Base binding for the main menu layout. It only keeps references to the background view, the menu
 * widget, one menu item view and the root layout. It declares no variable and observes no data, so
 * a subclass has nothing to rebind beyond these views.
 */
package app.binding2;

import ade.tv.main.widget.QubMainMenuView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sydarix.pfu.tvessentials.widget.menu.MenuItemView;

public abstract class AbstractMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final View menuBackground;
    @NonNull
    public final QubMainMenuView mainMenu;
    @NonNull
    public final MenuItemView menuItem;
    @NonNull
    public final ConstraintLayout menuRoot;

    public AbstractMainMenuBinding(Object bindingComponent, View root, View menuBackground, QubMainMenuView mainMenu, MenuItemView menuItem, ConstraintLayout menuRoot) {
        super(0, root, bindingComponent);
        this.menuBackground = menuBackground;
        this.mainMenu = mainMenu;
        this.menuItem = menuItem;
        this.menuRoot = menuRoot;
    }
}
