// Stand-in for the smarteist SliderView (com.github.smarteist:autoimageslider, not served by Maven Central): called members only; it shows one slide at a time and, cycling, moves to the next every scrollTimeInSec seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;
    private SliderViewAdapter adapter;
    private int position;
    private int selectedColor;
    private int unselectedColor;
    private int scrollTimeInSec = 2;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setCurrentPagePosition((position + 1) % adapter.getCount());
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setCurrentPagePosition(int position) {
        this.position = position;
        removeAllViews();
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        setCurrentPagePosition(0);
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    /**
     * This and the next two setters are empty, while the library applies the indicator animation,
     * page transform and cycle direction; this stub always cycles forward and wraps to 0.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public int getIndicatorSelectedColor() {
        return selectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public int getIndicatorUnselectedColor() {
        return unselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(next);
        postDelayed(next, scrollTimeInSec * 1000L);
    }
}
