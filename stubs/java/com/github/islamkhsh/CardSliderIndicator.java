// Stand-in for cardslider (com.github.islamkhsh:cardslider, not served here): the CardSliderIndicator view.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardSliderIndicator extends FrameLayout {
    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
