package androidx.mediarouter.app;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouter;

import menus.CastMenu;

/**
 * The route callback that the cast menu registers while it is open: every route that is added,
 * removed or changed publishes the cast devices again.
 */
public final class t_2 extends MediaRouter.Callback {
    public final CastMenu menu;
    public final int kind;

    public t_2(CastMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onRouteAdded(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        menu.refreshDevices();
    }

    @Override
    public void onRouteRemoved(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        menu.refreshDevices();
    }

    @Override
    public void onRouteChanged(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        menu.refreshDevices();
    }
}
