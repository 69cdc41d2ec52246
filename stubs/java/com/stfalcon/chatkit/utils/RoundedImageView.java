// Stand-in for ChatKit's RoundedImageView (com.github.stfalcon:chatkit, not served here): a plain
// ImageView.
package com.stfalcon.chatkit.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws the image with square corners. ChatKit's class clips it to rounded ones.
 */
public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
