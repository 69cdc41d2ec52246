/*
 * MPAndroidChart marker inflated from R.layout.marker_view that shows the highlighted entry's y
 * value after the label "Value: ".
 */
package app.helpers;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vkgupta.R;

public final class ValueMarkerView extends MarkerView {

    /**
     * Field initializers run after the super constructor has inflated the layout, so tvContent is
     * already present here.
     */
    public TextView contentText = ((TextView) findViewById(R.id.tvContent));

    public ValueMarkerView(Context context) {
        super(context, R.layout.marker_view);
    }

    /** Centers the marker horizontally above the selected point. */
    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height: a 100 by 40 marker is drawn 50
        // px left of the point and 40 px above it.
        return new MPPointF(-(getWidth() / 2.0F), -getHeight());
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        TextView textView = this.contentText;
        StringBuilder builder = new StringBuilder("Value: ");
        builder.append(entry.getY());
        textView.setText(builder.toString());
        // The superclass call comes after setText, so the marker is measured and laid out with the
        // new text.
        super.refreshContent(entry, highlight);
    }
}
