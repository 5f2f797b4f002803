/*
 * Holds the paints and gradient stops used to draw a shadow. There is a fill paint in the start
 * shade, a transparent paint, and dithered fill paints for edges and corners. setShadowColor
 * derives three shades of one color that differ only in alpha.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public static final int[] edgeColors = {0, 0, 0};
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path path = new Path();

    public final Paint shadowPaint;
    public final Paint transparentPaint;

    public final Paint edgeShadowPaint;

    public final Paint cornerShadowPaint;

    public int startColor;

    public int middleColor;

    public int endColor;

    public ShadowPaints() {
        Paint paint = new Paint();
        this.shadowPaint = paint;
        Paint paint2 = new Paint();
        this.transparentPaint = paint2;
        // 4 is Paint.DITHER_FLAG
        this.cornerShadowPaint = new Paint(4);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        // Copied from the corner paint, so it keeps the dither flag and fill style.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
        // Runs after shadowPaint is assigned, because setShadowColor sets that paint's color.
        setShadowColor(-16777216);
        paint2.setColor(0);
    }

    public final void setShadowColor(int color) {
        // Alpha values of 68, 20 and 0 out of 255 fade from faint to fully transparent; only the
        // start shade is applied to shadowPaint here.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.middleColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.shadowPaint.setColor(this.startColor);
    }
}
