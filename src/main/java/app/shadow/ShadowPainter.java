/*
 * Holds the paints, colors, path and gradient stop arrays used to draw a shadow; the constructor
 * only sets up the paints and draws nothing.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    /**
     * The static color arrays are shared by every instance, so anything that writes into them
     * affects all painters.
     */
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerStops = {0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[4];
    public static final float[] edgeStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint ambientPaint;
    public final int ambientColor = ColorUtils.d(-16777216, 68);
    public final int penumbraColor = ColorUtils.d(-16777216, 20);
    public final int umbraColor = ColorUtils.d(-16777216, 0);
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();

    public ShadowPainter() {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        paint.setColor(this.ambientColor);
        this.clearPaint.setColor(0);
        // 4: dither flag
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Copying after the fill style is set gives edgePaint the same flags and style as
        // cornerPaint.
        this.edgePaint = new Paint(this.cornerPaint);
    }
}
