/*
 * Holds one UiGroup as an entry in the list that MenuViewObserver rebuilds in MenuView.G.
 */
package app.ui.binding;

import com.jwplayer.pub.api.UiGroup;

public final class MenuGroupItem {
    public final UiGroup group;

    public MenuGroupItem(UiGroup uiGroup) {
        this.group = uiGroup;
    }
}
