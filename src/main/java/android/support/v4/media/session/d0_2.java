/*
 * Static wrappers for framework methods added in API 29, mostly setting transform, shadow and
 * clipping properties on a RenderNode, plus turning off forced dark mode for a view and creating a
 * media session. Each forwards its arguments directly and keeps no state; on earlier platform
 * levels the underlying methods are absent, so calls fail there.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.view.View;

/**
 * Wrappers for framework calls available from API 29.
 */
public abstract class d0_2 {
    public static void A(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void B(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void C(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void D(RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    /**
     * Tags the session "CastMediaSession" and passes a null session-info bundle; e0_2.d returns
     * this session.
     */
    public static MediaSession d(Context context) {
        return new MediaSession(context, "CastMediaSession", null);
    }

    public static void h(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }

    /**
     * Colour is a packed ARGB int.
     */
    public static void i(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void j(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void k(View view) {
        // Always false, so this can only opt the view out of forced dark.
        view.setForceDarkAllowed(false);
    }

    public static void r(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void s(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void u(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    /**
     * Shifts top and bottom by the same amount, keeping the height: offset 5 on bounds 10..50
     * gives 15..55.
     */
    public static void v(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void x(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void y(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void z(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }
}
