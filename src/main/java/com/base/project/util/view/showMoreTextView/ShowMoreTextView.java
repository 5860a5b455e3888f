/*
 * Shows either the whole text or its first few words, followed by an ellipsis and a tappable
 * label. fullText holds the source text: onFinishInflate captures the inflated text, and
 * setTextForMode replaces it and renders it in the given mode. Collapsing keeps up to showingWords
 * space-separated words, then colors and links the label at the end. Tapping the label calls
 * showMoreTapHandler, and the text expands only when the handler returns true.
 */
package com.base.project.util.view.showMoreTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ShowMoreTextView extends AppCompatTextView {
    /**
     * Defaults of 10 words, "Show more" and red are set in the three-argument constructor.
     */
    public int showingWords;

    public String showMoreText;

    public int showMoreColor;

    /**
     * Returns whether a tap on the label should expand the text; while null, a tap does nothing.
     */
    public Function0<Boolean> showMoreTapHandler;

    public String fullText;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        // Mask 4 replaces the style with 0, and the attributes pass through unchanged.
        this(context, attrs, 0, 4, null);
    }

    public final void collapseText() {
        this.buildCollapsedText();
    }

    public final void expandText() {
        this.setText(this.fullText);
    }

    public final void setTextForMode(String text, Mode mode) {
        this.fullText = text;
        // A null mode stores the new text but leaves the displayed text unchanged.
        if (mode != null) {
            if (mode == Mode.EXPAND) {
                this.expandText();
            } else {
                this.collapseText();
            }
        }

    }

    public final Function0<Boolean> getOnShowMoreTap() {
        return this.showMoreTapHandler;
    }

    public final String getShowMoreText() {
        return this.showMoreText;
    }

    public final int getShowMoreTextColor() {
        return this.showMoreColor;
    }

    public final int getShowingWords() {
        return this.showingWords;
    }

    // Makes the trailing "show more" label clickable and colored.
    public final void applyShowMoreSpan() {
        // The spans cover the last showMoreText.length() characters, so the displayed text must
        // end with the label. For "one two … Show more", the 9-character label is the span. Text
        // shorter than the label gives a negative start, and setSpan throws.
        SpannableString spannable = new SpannableString(this.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Function0<Boolean> handler = ShowMoreTextView.this.getOnShowMoreTap();
                boolean shouldExpand;
                if (handler != null) {
                    Object result = handler.invoke();
                    shouldExpand = ((Boolean)result).booleanValue();
                } else {
                    shouldExpand = false;
                }

                if (shouldExpand) {
                    ShowMoreTextView.this.expandText();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the link underline so the label differs only by color.
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, this.getText().length() - this.showMoreText.length(), this.getText().length(), 0);
        spannable.setSpan(new ForegroundColorSpan(this.showMoreColor), this.getText().length() - this.showMoreText.length(), this.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod must be set for the ClickableSpan to receive taps.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public final void buildCollapsedText() {
        // Splitting on single spaces turns each extra space into an empty word that counts toward
        // the limit. For "one two three" with 2 words, the result is "one two … Show more". With
        // fewer words than the limit, all are kept and the ellipsis and label are still added.
        List words = StringsKt.split(this.fullText, new String[]{" "}, false, 0);
        String collapsed = "";
        int n = this.showingWords;

        for(int i = 0; i < n; ++i) {
            String word = (String)CollectionsKt.getOrNull(words, i);
            if (word != null) collapsed = collapsed + word + " ";

        }

        this.setText(collapsed + "\u2026 " + this.showMoreText);
        this.applyShowMoreSpan();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        String text = this.getText().toString();
        // Captures the inflated text so a later collapseText works from the XML text.
        this.fullText = text;
    }

    public final void setOnShowMoreTap(Function0<Boolean> handler) {
        this.showMoreTapHandler = handler;
    }

    /**
     * The setters only store values; the display changes on the next collapseText or
     * setTextForMode.
     */
    public final void setShowMoreText(String text) {
        this.showMoreText = text;
    }

    public final void setShowMoreTextColor(int color) {
        this.showMoreColor = color;
    }

    public final void setShowingWords(int count) {
        this.showingWords = count;
    }

    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showingWords = 10;
        showMoreText = "Show more";
        showMoreColor = Color.RED;
        fullText = "";
    }
}
