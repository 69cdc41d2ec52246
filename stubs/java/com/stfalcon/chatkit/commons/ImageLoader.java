// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): its image loader.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
