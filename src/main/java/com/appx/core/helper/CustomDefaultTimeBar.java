/*
 * A plain View holding the time bar's seek rectangle and scrubber scale; it adds no drawing of its
 * own.
 */
package com.appx.core.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** The player's time bar; its scrubber grows and shrinks by scrubberScale. */
public class CustomDefaultTimeBar extends View {
    public final Rect seekBounds = new Rect();
    public float scrubberScale = 1f;

    /**
     * This two-argument constructor is the one layout inflation calls.
     */
    public CustomDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
