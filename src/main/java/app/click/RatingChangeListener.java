/*
 * Every rating change, whether from a touch or set in code, overwrites the holder's value, so the
 * reader sees the last rating set.
 */
package app.click;

import android.widget.RatingBar;

import kotlin.jvm.internal.Ref;

/** Kind 2: keeps the rating the user picks in the shared holder that the dialog's submit reads. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Ref.FloatRef rate;
    public final int kind;

    public RatingChangeListener(Ref.FloatRef rate, int kind) {
        this.rate = rate;
        this.kind = kind;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        rate.element = rating;
    }
}
