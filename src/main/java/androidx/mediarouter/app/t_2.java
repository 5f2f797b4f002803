package androidx.mediarouter.app;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouter;

import player.ui2.CastPresenter;

/**
 * The route callback that CastPresenter registers while its menu is open: every route that is
 * added, removed or changed publishes the cast devices again.
 */
public final class t_2 extends MediaRouter.Callback {
    public final CastPresenter presenter;
    public final int kind;

    public t_2(CastPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onRouteAdded(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        CastPresenter.refreshDevices(presenter);
    }

    @Override
    public void onRouteRemoved(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        CastPresenter.refreshDevices(presenter);
    }

    @Override
    public void onRouteChanged(@NonNull MediaRouter router, @NonNull MediaRouter.RouteInfo route) {
        CastPresenter.refreshDevices(presenter);
    }
}
