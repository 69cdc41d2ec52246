/*
 * Receives a bitmap from Glide and fills in a drawable that was handed out earlier as an image
 * placeholder. The drawable gets the bitmap's own pixel size as its bounds. Setting the text
 * view's text back to itself then makes the view measure and draw its spans again, this time with
 * the sized image.
 */
package app.helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a loaded HTML image into its placeholder drawable and redraws the text. */
public final class HtmlImageTarget extends CustomTarget<Bitmap> {
    public final HtmlImageGetter.LoadedImageDrawable drawable;
    public final HtmlImageGetter getter;

    public HtmlImageTarget(HtmlImageGetter.LoadedImageDrawable drawable, HtmlImageGetter getter) {
        this.drawable = drawable;
        this.getter = getter;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.drawable.bitmap = bitmap;
        this.drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.getter.textView.setText(this.getter.textView.getText());
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
