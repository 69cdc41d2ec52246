// Stand-in for cardslider (com.github.islamkhsh:cardslider, not served here): the CardSliderViewPager view.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardSliderViewPager extends FrameLayout {
    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
