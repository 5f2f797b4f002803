/*
 * One click listener class serves several MenuView controls. The type value passed at construction
 * picks which branch runs. Each branch acts only on the MenuView it was built with.
 */
package app.ui.binding;

import android.view.View;

import com.jwplayer.ui.views.MenuView;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which handler body runs in onClick.
    public final int type;
    public final MenuView view;

    public MenuClickListener(MenuView menuView, int i) {
        this.type = i;
        this.view = menuView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MenuView menuView = this.view;
        // Any type outside 0 to 4 takes the default branch, so an unexpected type still runs e()
        // rather than doing nothing.
        switch (i) {
            // These three steps also run in MenuViewObserver type 6 for SETTINGS_PLAYBACK_SUBMENU,
            // so the two places must be edited together to stay in step.
            case 0:
                int i2 = MenuView.H;
                menuView.c();
                menuView.o.setText(menuView.D);
                menuView.f.setActiveState(Boolean.TRUE);
                return;
            case 1:
                int i3 = MenuView.H;
                menuView.f();
                return;
            // Types 2 and 3 both call d(), and type 2 first sets the active state to false. Type 4
            // sets the active state to false without calling d().
            case 2:
                menuView.a.setActiveState(Boolean.FALSE);
                menuView.d();
                return;
            case 3:
                int i4 = MenuView.H;
                menuView.d();
                return;
            case 4:
                menuView.a.setActiveState(Boolean.FALSE);
                return;
            default:
                int i5 = MenuView.H;
                menuView.e();
                return;
        }
    }
}
