/*
 * Widens or lengthens each item of a linear layout so it covers a set fraction of the list's inner
 * area. Items then leave part of the next item in view. The three generate*LayoutParams overrides
 * pass the params they would return through applyPeekFraction. The fraction therefore applies to
 * params made by default, from XML attributes or from another params type. Only the size along the
 * scroll axis changes.
 */
package com.base.project.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PeekingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Multiplies the inner size along the scroll axis; 0.8 makes each item 80% of the padded width
     * or height.
     */
    public final float peekFraction;

    /**
     * Width minus start and end padding, so the fraction ignores padding.
     */
    public final int getInnerWidth() {
        return this.getWidth() - this.getPaddingStart() - this.getPaddingEnd();
    }

    public final int getInnerHeight() {
        return this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
    }

    // Sizes each item to a fraction of the visible area along the scroll axis.
    public final RecyclerView.LayoutParams applyPeekFraction(RecyclerView.LayoutParams lp) {
        RecyclerView.LayoutParams result;
        // The params object is changed in place and also returned. With an inner width of 1000 and
        // a fraction of 0.85, width becomes 850; the int cast truncates any remainder.
        switch(this.getOrientation()) {
            case HORIZONTAL:
                result = lp;
                lp.width = (int)((float)this.getInnerWidth() * this.peekFraction);
                break;
            case VERTICAL:
                result = lp;
                lp.height = (int)((float)this.getInnerHeight() * this.peekFraction);
                break;
            default:
                result = lp;
        }

        return result;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Each params source goes through applyPeekFraction, so no child keeps the unscaled size.
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        return this.applyPeekFraction(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = super.generateLayoutParams(c, attrs);
        return this.applyPeekFraction(lp);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        return this.applyPeekFraction(layoutParams);
    }

    public PeekingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, float peekFraction) {
        super(context, orientation, reverseLayout);
        this.peekFraction = peekFraction;
    }

    /**
     * Bit 2 of mask makes orientation VERTICAL and bit 4 makes reverseLayout false, whatever
     * values were passed.
     */
    public PeekingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, float peekFraction, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? VERTICAL : orientation, (mask & 4) != 0 ? false : reverseLayout, peekFraction);
    }
}
