/*
 * Draws expanding pulses behind a ConstraintLayout's children. The constructor reads pulse count,
 * duration, color, radii and paint style from XML, falling back to one pulse, 1000 ms, red and
 * fill. startPulses creates one PulseDrawable and one endlessly repeating animator per pulse and
 * staggers their start delays. It gathers them into animatorSet but does not start it;
 * restartPulses does. Each animator's update listener passes its value and the layout bounds to
 * its drawable, and dispatchDraw paints all drawables before the children.
 */
package com.base.project.util.view.multipulseanimation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.base.project.R;

public final class MultiPulseLayout extends ConstraintLayout {
    /**
     * Every animator targets the "animValue" property of this one object; the drawables get their
     * value from each animator in updatePulseFrame.
     */
    public final PulseAnimState pulseAnimState = new PulseAnimState();
    public final List<PulseDrawable> pulseDrawables = new ArrayList<>();
    public final MultiPulseLayout.PulseCallback pulseCallback = new MultiPulseLayout.PulseCallback();
    /**
     * Replaced on every startPulses; resetPulses cancels whichever set is current.
     */
    public AnimatorSet animatorSet;
    public int pulseCount;
    public long pulseDurationMs;
    public int pulseColor;
    public Paint.Style paintStyle;
    /**
     * Both radii stay 0 when no attributes are given or the attribute is absent.
     */
    public float pulseMinRadius;
    public float pulseMaxRadius;

    public MultiPulseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPulseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.animatorSet = new AnimatorSet();
        this.pulseCount = 1;
        this.pulseDurationMs = 1000L;
        this.pulseColor = Color.RED;
        this.paintStyle = android.graphics.Paint.Style.FILL;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiPulseLayout);
            this.pulseCount = typedArray.getInt(R.styleable.MultiPulseLayout_pulseCount, 1);
            this.pulseDurationMs = (long)typedArray.getInt(R.styleable.MultiPulseLayout_pulseDurationMs, 1000);
            this.pulseColor = typedArray.getColor(R.styleable.MultiPulseLayout_pulseColor, Color.RED);
            this.pulseMinRadius = typedArray.getDimension(R.styleable.MultiPulseLayout_pulseMinRadius, 0.0F);
            this.pulseMaxRadius = typedArray.getDimension(R.styleable.MultiPulseLayout_pulseMaxRadius, 0.0F);
            // Attribute value 0 maps to FILL, 1 to STROKE, and any other value falls back to FILL.
            int styleIndex = typedArray.getInt(R.styleable.MultiPulseLayout_paintStyle, 0);
            Paint.Style style;
            switch(styleIndex) {
                case 0:
                    style = android.graphics.Paint.Style.FILL;
                    break;
                case 1:
                    style = android.graphics.Paint.Style.STROKE;
                    break;
                default:
                    style = android.graphics.Paint.Style.FILL;
            }

            this.paintStyle = style;
            // The TypedArray is recycled only after every attribute has been read.
            typedArray.recycle();
        }
    }

    /**
     * A non-Float animated value counts as 0. The bounds are rebuilt from the current size on each
     * frame, so pulses follow layout resizes.
     */
    public static final void updatePulseFrame(PulseDrawable pulseDrawable, MultiPulseLayout layout, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        Float boxedValue = animatedValue instanceof Float ? (Float)animatedValue : null;
        float animValue = boxedValue != null ? (float)boxedValue : 0.0F;
        pulseDrawable.update(new Rect(0, 0, layout.getWidth(), layout.getHeight()), animValue);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing the pulses before super.dispatchDraw places them beneath the child views.
        Iterator<PulseDrawable> iterator = this.pulseDrawables.iterator();

        while(iterator.hasNext()) {
            PulseDrawable pulseDrawable = iterator.next();
            pulseDrawable.draw(canvas);
        }

        super.dispatchDraw(canvas);
    }

    public final void startPulses() {
        this.resetPulses();
        List<Animator> animators = new ArrayList<>();

        for(int i = 0; i < this.pulseCount; ++i) {
            PulseDrawable pulseDrawable = new PulseDrawable(this.pulseColor, this.paintStyle, this.pulseMaxRadius, this.pulseMinRadius);
            this.pulseDrawables.add(pulseDrawable);
            // Only the first drawable triggers redraws of the layout.
            if (i == 0) {
                // Pulse 0 has no start delay and repeats forever, so invalidations routed through
                // this callback keep redrawing the layout, and each redraw paints every pulse.
                pulseDrawable.setCallback(this.pulseCallback);
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(pulseAnimState, "animValue", new float[]{0.0F, 1.0F});

            // Pulses are spread evenly over one animation period.
            long delayBetween = (long)i * this.pulseDurationMs / this.pulseCount;
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            // With 3 pulses and 1000 ms, delays are 0, 333 and 666 ms. Multiplying before dividing
            // keeps the integer result from dropping to 0. A count of 0 skips the loop, so no
            // division by zero occurs.
            animator.setStartDelay(delayBetween);
            animator.addUpdateListener(updatedAnimator -> updatePulseFrame(pulseDrawable, this, updatedAnimator));

            animators.add(animator);
        }

        // The set's duration overrides each child animator's own duration.
        this.animatorSet = new AnimatorSet();
        this.animatorSet.setDuration(this.pulseDurationMs);
        this.animatorSet.playTogether(animators);
    }

    public final void resetPulses() {
        this.animatorSet.cancel();
        this.animatorSet.getChildAnimations().clear();
        // Clearing the list stops old pulses from being drawn; postInvalidate requests a redraw
        // without them and can be called from any thread.
        this.pulseDrawables.clear();
        this.postInvalidate();
    }

    public final void restartPulses() {
        // startPulses builds a fresh, unstarted set, so start() here launches all pulses together,
        // each after its own delay.
        this.startPulses();
        this.animatorSet.cancel();
        this.animatorSet.start();
    }

    /**
     * Forwards a drawable's invalidation to a redraw of the whole layout; scheduling requests are
     * ignored.
     */
    public final class PulseCallback implements Drawable.Callback {
        @Override
        public void invalidateDrawable(Drawable who) {
            MultiPulseLayout.this.postInvalidate();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
        }
    }
}
