/*
 * Helpers for ripple colours: one checks a ColorStateList before use, and the other tests whether
 * a state set counts as enabled and active.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleColors {
    public static final String TAG = RippleColors.class.getSimpleName();
    public static final int[] STATE_PRESSED = {16842919};
    public static final int[] STATE_SELECTED_PRESSED = {16842913, 16842919};
    public static final int[] STATE_SELECTED = {16842913};
    public static final int[] STATE_ENABLED_PRESSED = {16842910, 16842919};

    /**
     * Null becomes a list of colour 0, which is fully transparent. On API 27 and below, it warns
     * when the default colour is transparent but the enabled-pressed colour is not. The input is
     * returned unchanged in every case.
     */
    public static ColorStateList ensureVisibleDefaultColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * True only when 16842910 appears together with any of 16842908, 16842919 or 16843623, in any
     * order. For example, {16842910, 16842919} gives true, while {16842919} or an empty array
     * gives false.
     */
    public static boolean hasEnabledAndActiveState(int[] iArr) {
        int active = 0;
        boolean enabled = false;
        for (int state : iArr) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = 1;
            }
        }
        return enabled && active != 0;
    }
}
