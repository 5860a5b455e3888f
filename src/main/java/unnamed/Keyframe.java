/*
 * Keyframe of a Lottie animation: a start and end value, a frame range, and up to three
 * interpolators. Frame numbers are turned into 0–1 progress relative to the composition's start
 * frame and duration, and the results are cached in fields on first use. Sentinel values mark
 * those caches as unfilled. Keyframes built without a composition always span progress 0 to 1, and
 * they count as hold frames because they have no interpolator.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    public final LottieComposition composition;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Object startValue;
    public Object endValue;

    /**
     * Sentinels meaning "not cached yet"; if a real value equals the sentinel, it is re-read on
     * each call but still returned correctly.
     */
    public float cachedStartFloat = -3.9876458E6F;
    public float cachedEndFloat = -3.9876458E6F;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one, and is used only
     * as a "not computed" marker.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startControlPoint = null;
    public PointF endControlPoint = null;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: start and end values are the same object, so the value stays constant over
     * progress 0 to 1.
     */
    public Keyframe(Object obj) {
        this.composition = null;
        this.startValue = obj;
        this.endValue = obj;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Same as the single-value form but with distinct start and end values; create uses this
     * constructor.
     */
    public Keyframe(Object obj, Object obj2) {
        this.composition = null;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }


    /**
     * Ignores this instance's fields and returns a new keyframe without a composition.
     */
    public Keyframe create(Object startValue, Object endValue) {
        return new Keyframe(startValue, endValue);
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0f;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {

                // Example: composition start frame 0, 60 duration frames, startFrame 30 gives (30
                // - 0) / 60 = 0.5.
                this.startProgress = (startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
            }

            return this.startProgress;
        }
    }

    public float getEndProgress() {

        if (this.composition == null) {
            return 1f;
        } else {

            if (this.endProgress == Float.MIN_VALUE) {
                // A null endFrame extends the keyframe to the end of the animation, progress 1.
                if (endFrame == null) {
                    this.endProgress = 1f;
                } else {
                    float progress = getStartProgress();
                    // Example: startFrame 30, endFrame 45, 60 duration frames gives 0.5 + 15 / 60
                    // = 0.75.
                    float length = ((endFrame - startFrame) / this.composition.getDurationFrames());
                    this.endProgress = progress + length;
                }
            }
            return this.endProgress;
        }

    }

    public float getStartFloat() {
        if (this.cachedStartFloat == -3.9876458E6F) {
            // Casting Object to float unboxes a Float; any other type throws ClassCastException,
            // and null throws NullPointerException.
            this.cachedStartFloat = (float) this.startValue;
        }
        return this.cachedStartFloat;
    }


    public float getEndFloat() {
        if (this.cachedEndFloat == -3.9876458E6F) {
            this.cachedEndFloat = (float) this.endValue;
        }
        return this.cachedEndFloat;
    }

    public int getStartInt() {
        if (this.cachedStartInt == 784923401) {
            // Unboxes an Integer, throwing ClassCastException for other types and
            // NullPointerException for null.
            this.cachedStartInt = (int) this.startValue;
        }
        return this.cachedStartInt;
    }

    public int getEndInt() {
        if (this.cachedEndInt == 784923401) {
            this.cachedEndInt = (int) this.endValue;
        }
        return this.cachedEndInt;
    }

    public boolean isHoldFrame() {
        // True when all three interpolators are null, as in every keyframe made by the
        // composition-less constructors.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so neighbouring keyframes don't both claim a shared boundary;
        // for [0.5, 0.75), progress 0.75 returns false.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        // Leaves out the composition and the x and y interpolators.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
