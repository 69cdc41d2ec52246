/*
 * Supplies images for HTML rendered into a TextView. Each source URL is loaded by Glide as a
 * bitmap into an HtmlImageTarget, which gets this getter and the new drawable. The drawable is
 * returned at once as the image's slot in the text. It draws nothing while its bitmap field is
 * null.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public final class HtmlImageGetter implements Html.ImageGetter {

    public final Context context;

    public final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.context = context;
        this.textView = textView;
    }

    /** Returns a placeholder drawable that is filled in once the image has loaded. */
    @Override
    public final Drawable getDrawable(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        LoadedImageDrawable loadedImageDrawable = new LoadedImageDrawable();
        Glide.with(this.context).asBitmap().load(source).into(new HtmlImageTarget(loadedImageDrawable, this));
        return loadedImageDrawable;
    }

    public final class LoadedImageDrawable extends BitmapDrawable {

        /**
         * Stays null until set from outside; draw reads it on every call, so setting it and
         * redrawing shows the image.
         */
        public Bitmap bitmap;

        public LoadedImageDrawable() {
            super(HtmlImageGetter.this.context.getResources());
        }

        @Override
        public final void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Bitmap loaded = this.bitmap;
            if (loaded != null) {
                // The bitmap is drawn unscaled at the drawable's top-left corner using its own
                // paint.
                canvas.drawBitmap(loaded, 0.0f, 0.0f, getPaint());
            }
        }
    }
}
