package com.base.project.util.view.multipulseanimation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One pulse: a circle in the centre of its bounds that grows from minRadius to maxRadius while
 * it fades out, following the animation fraction given to update.
 */
public final class PulseDrawable extends Drawable {
    private static final float STROKE_WIDTH = 4.0F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final float maxRadius;
    private final float minRadius;
    private float radius;

    public PulseDrawable(int color, Paint.Style style, float maxRadius, float minRadius) {
        this.color = color;
        this.maxRadius = maxRadius;
        this.minRadius = minRadius;
        this.radius = minRadius;
        this.paint.setColor(color);
        this.paint.setStyle(style);
        this.paint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Moves the pulse to the given fraction (0..1) inside the given bounds and asks for a redraw.
     * A max radius of 0 or less means the pulse grows to the nearer edge of the bounds.
     */
    public final void update(Rect bounds, float fraction) {
        setBounds(bounds);
        float max = this.maxRadius > 0.0F ? this.maxRadius : Math.min(bounds.width(), bounds.height()) / 2.0F;
        this.radius = this.minRadius + (max - this.minRadius) * fraction;
        int alpha = Math.round(Color.alpha(this.color) * (1.0F - fraction));
        this.paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), this.radius, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
