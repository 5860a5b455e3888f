package com.base.project.util.view.multipulseanimation;

/**
 * Target of the pulse ObjectAnimators, which set the "animValue" property through
 * setAnimValue. The drawables read each animator's own value, so this only holds the last one set.
 */
public final class PulseAnimState {
    private float animValue;

    public final float getAnimValue() {
        return this.animValue;
    }

    public final void setAnimValue(float animValue) {
        this.animValue = animValue;
    }
}
